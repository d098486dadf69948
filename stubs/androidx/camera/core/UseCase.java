// Stand-in for CameraX's androidx.camera.core.UseCase: remembers the stand-in camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    /** Set by DeviceCamera while this use case is bound; null when unbound. */
    volatile DeviceCamera boundCamera;
}
