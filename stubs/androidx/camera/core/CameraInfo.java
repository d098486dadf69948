// Stand-in for CameraX's androidx.camera.core.CameraInfo: the stand-in camera's zoom and torch state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    /** TorchState.ON or TorchState.OFF. */
    LiveData<Integer> getTorchState();

    int getLensFacing();
}
