// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: binds use cases to the
// stand-in device cameras (DeviceCamera) until unbound or until the lifecycle owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DeviceCamera;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // This future is already complete, while CameraX may complete it later, after it
        // initializes.
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        DeviceCamera camera = DeviceCamera.of(selector);
        camera.bind(useCases);
        // Only ON_DESTROY is handled, while CameraX also closes the camera on ON_STOP and reopens
        // it on ON_START.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                camera.unbind(useCases);
            }
        });
        return camera;
    }

    public void unbindAll() {
        DeviceCamera.unbindAll();
    }

    /** The back and the front stand-in camera; a test reads zoom and torch state through these. */
    public List<CameraInfo> getAvailableCameraInfos() {
        return DeviceCamera.all();
    }
}
