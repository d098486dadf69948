// Stand-in for CameraX's androidx.camera.core.CameraControl (zoom ratio and torch of the stand-in camera).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Fails without change when the ratio is outside the camera's zoom range, as CameraX does. */
    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<Void> enableTorch(boolean torch);
}
