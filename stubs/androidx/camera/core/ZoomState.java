// Stand-in for CameraX's androidx.camera.core.ZoomState.
package androidx.camera.core;

/**
 * This stub lacks CameraX's getLinearZoom().
 */
public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
