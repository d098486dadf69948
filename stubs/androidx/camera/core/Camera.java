// Stand-in for CameraX's androidx.camera.core.Camera: a device camera without a sensor.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
