// Stand-in for the device cameras behind CameraX (no sensor): one back and one front camera that
// keep their zoom ratio and torch state while use cases are bound to them.
package androidx.camera.core;

import android.os.Looper;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DeviceCamera implements Camera, CameraControl, CameraInfo {
    /**
     * This stub gives both cameras a fixed 1x to 10x range, where CameraX reads each camera's
     * range from its characteristics.
     */
    public static final float MIN_ZOOM_RATIO = 1f;
    public static final float MAX_ZOOM_RATIO = 10f;

    private static final DeviceCamera BACK = new DeviceCamera(CameraSelector.LENS_FACING_BACK);
    private static final DeviceCamera FRONT = new DeviceCamera(CameraSelector.LENS_FACING_FRONT);

    private final int lensFacing;
    private final List<UseCase> useCases = new ArrayList<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM_RATIO));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    private DeviceCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static DeviceCamera of(CameraSelector selector) {
        // Any facing other than front gets the back camera here, while CameraX's selector throws
        // IllegalArgumentException when no camera matches.
        return selector.lensFacing == CameraSelector.LENS_FACING_FRONT ? FRONT : BACK;
    }

    public static List<CameraInfo> all() {
        return Arrays.asList(BACK, FRONT);
    }

    /** Binding the first use case opens the camera: zoom starts at 1x with the torch off. */
    public synchronized void bind(UseCase... cases) {
        if (useCases.isEmpty()) {
            set(zoomState, new Zoom(MIN_ZOOM_RATIO));
            set(torchState, TorchState.OFF);
        }
        for (UseCase useCase : cases) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
            }
            useCase.boundCamera = this;
        }
    }

    /** Unbinding the last use case closes the camera, which turns the torch off. */
    public synchronized void unbind(UseCase... cases) {
        for (UseCase useCase : cases) {
            if (useCases.remove(useCase)) {
                useCase.boundCamera = null;
            }
        }
        if (useCases.isEmpty()) {
            set(torchState, TorchState.OFF);
        }
    }

    public static void unbindAll() {
        for (DeviceCamera camera : new DeviceCamera[]{BACK, FRONT}) {
            synchronized (camera) {
                camera.unbind(camera.useCases.toArray(new UseCase[0]));
            }
        }
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public synchronized ListenableFuture<Void> setZoomRatio(float ratio) {
        if (useCases.isEmpty()) {
            // This stub fails with IllegalStateException, where CameraX fails an inactive camera's
            // request with CameraControl.OperationCanceledException.
            return Futures.immediateFailedFuture(new IllegalStateException("Camera is not active."));
        }
        if (ratio < MIN_ZOOM_RATIO || ratio > MAX_ZOOM_RATIO) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Requested zoomRatio " + ratio
                    + " is not within valid range [" + MIN_ZOOM_RATIO + " , " + MAX_ZOOM_RATIO + "]"));
        }
        set(zoomState, new Zoom(ratio));
        return Futures.immediateFuture(null);
    }

    @Override
    public synchronized ListenableFuture<Void> enableTorch(boolean torch) {
        if (useCases.isEmpty()) {
            return Futures.immediateFailedFuture(new IllegalStateException("Camera is not active."));
        }
        set(torchState, torch ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public int getLensFacing() {
        return lensFacing;
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM_RATIO;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM_RATIO;
        }
    }
}
