/*
 * Draws a source bitmap fitted into the view and, over it, a circular loupe that shows the bitmap
 * zoomScale times larger around a point, framed by an image. The fit lives in matrix, an object
 * shared with ZoomGestureHandler, which changes it on two-finger pinches and pans, while
 * one-finger drags move the loupe. The loupe centre loupeX/loupeY is kept in bitmap coordinates
 * and offsetX/offsetY hold the same point in view pixels; centerLoupe and moveLoupe convert
 * between them with the scale and origin that updateScale caches from matrix. Colours arriving in
 * onColor go on to the OnPickListener.
 */
package app.magnifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;

import com.evvetec.cmenlarger.R;
import com.evvetec.enlarger.view.BaseDrawView;

import app.core.tools.util.CommonUtils;
import app.core.tools.util.ScreenUtils;

public class MagnifierView extends BaseDrawView implements LoupePopup.OnColorListener {
    /**
     * 放大镜倍数
     */
    public float zoomScale = 2.5f;
    /**
     * loupeBitmap : 放大镜背景图，可以自定义设置
     *  OnPickListener : 采集颜色的回调
     */
    public Bitmap bitmap, loupeBitmap;
    public OnPickListener listener;

    /**
     * 放大镜放大倍数为zoomScale，所以显示出来的画面大小是 loupeSize*2 / zoomScale
     * */

    public int loupeSize;
    public int viewHeight, viewWidth;
    /**
     * bitmapWidth: Bitmap宽，bitmapHeight: Bitmap高
     * */
    public int bitmapHeight = ScreenUtils.Companion.getScreenHeight(getContext()), bitmapWidth = ScreenUtils.Companion.getScreenWidth(getContext());

    public boolean showLoupe = true;

    /**
     * 放大镜边框大小
     * */
    public final float borderWidth = CommonUtils.dp2px(getContext(), 2);
    public final Path loupePath = new Path();
    public Paint paint;
    public Canvas bitmapCanvas;

    /**
     * 放大镜定位
     */
    public Matrix matrix = new Matrix();
    public final Matrix loupeMatrix = new Matrix();
    public float scale = 1f;
    /**
     * fitScale is the scale that fits the whole bitmap in the view; offsetX/offsetY are the loupe
     * centre in view pixels.
     */
    public float fitScale = 1f, offsetX, offsetY;
    public float lastX, lastY, deltaX, deltaY;
    /**
     * -1 marks no position, and onDraw then skips the loupe.
     */
    public float loupeX = -1, loupeY = -1;
    /**
     * View position of bitmap point (0,0) under matrix, cached by updateScale.
     */
    public float[] mappedPoint = {0, 0};
    public Rect iconRect;
    public RectF loupeRect;

    /**
     * 源图片的Bitmap
     * */
    public Bitmap sourceBitmap;

    public ZoomGestureHandler gestureHandler;


    public MagnifierView(Context context, OnPickListener listener, int viewWidth, int viewHeight, Bitmap sourceBitmap) {
        super(context);
        this.listener = listener;
        loupeSize = CommonUtils.dp2px(context, 80f);
        // A zero or negative size falls back to a square as wide as the screen.
        if (viewWidth <= 0 || viewHeight <= 0) {
            this.viewWidth = ScreenUtils.Companion.getScreenWidth(getContext());
            this.viewHeight = this.viewWidth;
        } else {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }
        if (CommonUtils.isValid(sourceBitmap)){
            this.sourceBitmap = sourceBitmap;
        }else {
            // Without a valid bitmap, one of the view's size is made by CommonUtils.createBitmap,
            // so sourceBitmap is set for drawing and getBitmap.
            this.sourceBitmap = CommonUtils.createBitmap(this.viewWidth,this.viewHeight);
        }
        initView(context);
        initGestureHandler();
        loupeMatrix.setScale(zoomScale, zoomScale);

        // If the frame drawable cannot be converted, a bundled image is decoded instead, so
        // loupeBitmap is set before iconRect reads its size.
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.magnify_01);
            loupeBitmap = CommonUtils.drawableToBitmap(drawable);
        } catch (Exception e) {
            loupeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.screen_pick_bg9);
            e.printStackTrace();
        }
        iconRect = new Rect(0, 0, loupeBitmap.getWidth(), loupeBitmap.getHeight());
        loupeRect = new RectF();
        // Square of side twice loupeSize; onDraw sets it again before each use.
        loupeRect.set(0, 0, loupeSize * 2, loupeSize * 2);
    }

    private void initView(Context context) {
        // Order matters. The fit needs the bitmap size from readBitmapSize. computeFitMatrix runs
        // updateScale, which sets the scale and mappedPoint that centerLoupe reads.
        readBitmapSize();
        computeFitMatrix();
        initPaint();
        bitmapCanvas = new Canvas();
        bitmapCanvas.setBitmap(sourceBitmap);
        // The loupe starts at a third of the screen size, used as a bitmap coordinate.
        loupeX = ScreenUtils.Companion.getScreenWidth(getContext()) / 3;
        loupeY = ScreenUtils.Companion.getScreenHeight(getContext()) / 3;
        centerLoupe(loupeX, loupeY);
    }

    private void initPaint() {
        paint = createPaint();
    }

    public interface OnPickListener {
        void onPick(int color);
    }

    private boolean handleTouch(MotionEvent event, float x, float y) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A first finger down clears enabled, which ZoomGestureHandler sets when a second
                // finger lands; one-finger moves pan the loupe only while it is clear, so after a
                // pinch the finger left down does nothing until the next first-finger down.
                if (enabled) {
                    enabled = false;
                }
                beginPan(x, y);
                // 继续执行 MOVE 分支
            case MotionEvent.ACTION_MOVE:
                if (!enabled) {
                    panBy(x, y);
                }
                break;
            default:
                return true;
        }
        return false;
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        return paint;
    }

    private void initGestureHandler() {
        gestureHandler = new ZoomGestureHandler(this, matrix);
    }

    private void readBitmapSize() {
        if (sourceBitmap != null) {
            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();
        } else {
            bitmapWidth = ScreenUtils.Companion.getScreenWidth(getContext());
            bitmapHeight = ScreenUtils.Companion.getScreenHeight(getContext());
        }
    }

    private void computeFitMatrix() {
        // Fits by the tighter axis: a 1080x1920 bitmap in a 1080x1080 view has ratio 0.5625 < 1,
        // so height fits, width becomes 607.5, fitScale 0.5625, and centring gives dx 236.25, dy
        // 0.
        float bitmapRatio = bitmapWidth * 1.0f / bitmapHeight;
        float viewRatio = viewWidth * 1.0f / viewHeight;
        float scaledBitmapWidth = 0, scaledBitmapHeight = 0;
        matrix.reset();
        if (bitmapRatio > viewRatio) {
            scaledBitmapWidth = viewWidth;
            scaledBitmapHeight = bitmapHeight * scaledBitmapWidth / bitmapWidth;
            fitScale = scaledBitmapWidth / bitmapWidth;
        } else {
            scaledBitmapHeight = viewHeight;
            scaledBitmapWidth = bitmapWidth * scaledBitmapHeight / bitmapHeight;
            fitScale = scaledBitmapHeight / bitmapHeight;
        }
        matrix.postScale(fitScale, fitScale);
        float dx = (viewWidth - scaledBitmapWidth) / 2.0f;
        float dy = (viewHeight - scaledBitmapHeight) / 2.0f;
        matrix.postTranslate(dx, dy);
        float[] mappedStart = new float[]{0, 0};
        matrix.mapPoints(mappedStart);
        // Refreshes the cached scale and origin from the new matrix.
        updateScale();
    }

    private void centerLoupe(float x, float y){
        // Bitmap to view pixels: view = bitmap * scale + origin; with a scale of 0 the point is
        // only shifted by the origin.
        if (scale != 0) {
            offsetX = x * scale + mappedPoint[0];
            offsetY = y * scale + mappedPoint[1];
        } else {
            offsetX = x + mappedPoint[0];
            offsetY = y + mappedPoint[1];
        }
    }

    private void updateScale() {
        mappedPoint = new float[]{0, 0};
        matrix.mapPoints(mappedPoint);
        // mapRadius(1) yields the matrix scale; code here only gives matrix equal x and y scales.
        scale = matrix.mapRadius(1);
    }

    private void moveLoupe(float x, float y) {
        if (scale != 0) {
            // Inverse of centerLoupe: bitmap = (view - origin) / scale. With origin (236.25, 0)
            // and scale 0.5625, view point (517.5, 540) gives loupe (500, 960).
            loupeX = (x - mappedPoint[0]) / scale;
            loupeY = (y - mappedPoint[1]) / scale;
        } else {
            loupeX = x - mappedPoint[0];
            loupeY = y - mappedPoint[1];
        }
    }

    @Override
    public void onColor(int color) {
        if (listener != null) {
            listener.onPick(color);
        }
    }


    /**
     * Frees both the source bitmap and the loupe frame through CommonUtils.recycle.
     */
    public void recycle() {
        CommonUtils.recycle(sourceBitmap);
        CommonUtils.recycle(loupeBitmap);
    }


    public Bitmap getBitmap() {
        return sourceBitmap;
    }

    public boolean isShowLoupe() {
        return showLoupe;
    }

    public void panBy(float moveX, float moveY) {
        // Finger movement is added in view pixels and then turned into bitmap coordinates, so the
        // loupe moves as far on screen as the finger at any zoom; lastX/lastY come from beginPan
        // on the first move.
        deltaX = moveX - lastX;
        deltaY = moveY - lastY;
        float dx = deltaX;
        float dy = deltaY;
        offsetX += dx;
        offsetY += dy;
        moveLoupe(offsetX, offsetY);
        lastX = moveX;
        lastY = moveY;
        invalidate();
    }

    /**
     * Refreshes scale, origin and the loupe offset here, because a pinch may have changed matrix since the last pan.
     */
    public void beginPan(float moveX, float moveY) {
        updateScale();
        centerLoupe(loupeX, loupeY);
        lastX = moveX;
        lastY = moveY;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Grey fill shows where the fitted bitmap leaves the view uncovered.
        canvas.drawColor(0XFFAAAAAA);
        // Adds matrix to the view's canvas, so everything below is drawn in bitmap coordinates.
        canvas.concat(matrix);
        if (CommonUtils.isValid(sourceBitmap)) {
            canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        }
        if (showLoupe) {
            if (loupeX != -1 && loupeY != -1) {
                canvas.save();
                // Radius in bitmap units so that after matrix the circle is loupeSize pixels on
                // screen; realRadius makes the frame a third larger than the clipped circle.
                float radius = loupeSize / scale;
                float realRadius = radius + radius / 3;
                loupePath.reset();
                loupePath.addCircle(radius, radius, radius, Path.Direction.CW);
                canvas.translate(loupeX - radius, loupeY - radius);
                canvas.clipPath(loupePath);
                // The two translations add up to loupeX * (1 - zoomScale), so bitmap point loupeX,
                // scaled by zoomScale, lands back on loupeX and the loupe centre shows the point
                // under it magnified; with zoomScale 2.5 and loupeX 100: 250 + 100 - 250 = 100.
                canvas.translate(radius - zoomScale * loupeX, radius - zoomScale * loupeY);
                loupeMatrix.setScale(zoomScale, zoomScale);
                canvas.drawBitmap(sourceBitmap, loupeMatrix, null);
                canvas.restore();

                canvas.save();
                // Divided by scale so the 2dp width counts in screen pixels after the canvas
                // matrix.
                paint.setStrokeWidth(borderWidth / scale);
                loupeRect.set(loupeX - realRadius, loupeY - realRadius, loupeX + realRadius, loupeY + realRadius);
                canvas.drawBitmap(loupeBitmap, iconRect, loupeRect, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Single-pointer events reach handleTouch; two-finger events go to the gesture handler.
        // Always returning true keeps the rest of the gesture coming to this view.
        if (event.getPointerCount() == 1) {
            handleTouch(event, event.getX(), event.getY());
        } else {
            gestureHandler.handleTouch(event);
        }
        return true;
    }

    public void setImgToCanvas(Bitmap sourceBitmap) {
        // The old bitmap goes to CommonUtils.recycle before it is replaced; size and fit matrix
        // are recomputed for the new image, while the loupe keeps its bitmap coordinates.
        CommonUtils.recycle(this.sourceBitmap);
        this.sourceBitmap = sourceBitmap;
        readBitmapSize();
        computeFitMatrix();
        invalidate();
    }

    /**
     * 改变放大镜的bg图片
     * */
    public void setMagnifyImage(@DrawableRes int resId) {
        // iconRect follows the new frame's size, as it is the source area drawn into loupeRect.
        loupeBitmap = CommonUtils.drawableToBitmap(getResources().getDrawable(resId));
        iconRect.set(0, 0, loupeBitmap.getWidth(), loupeBitmap.getHeight());
        invalidate();
    }

    public void setShowLoupe(boolean show) {
        showLoupe = show;
        invalidate();
    }
}
