/*
 * Turns two-finger moves into changes of a Matrix that the owning view draws with. A second finger
 * down records both pointers, their spacing and midpoint and sets the view's enabled flag; each
 * later move scales about the midpoint by the change in spacing, shifts by the midpoint's
 * movement, and redraws the view. Pointer positions from each move become the reference for the
 * next one.
 */
package app.magnifier;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.evvetec.enlarger.view.BaseDrawView;

import app.core.tools.util.TouchUtils;

public class ZoomGestureHandler {
    public PointF center = new PointF();

    public float startX1;
    public float startY1;
    public float startX2;
    public float startY2;
    /**
     * Ratio of this move's spacing to the last; 1 means no scaling.
     */
    public float scaleFactor = 1f;
    public float deltaX = 0;
    public float deltaY = 0;

    public int panStepX = 0;
    public int panStepY = 0;

    public BaseDrawView view;
    public float lastSpacing = 1.0f;
    public Matrix matrix;

    public ZoomGestureHandler(BaseDrawView view, Matrix matrix) {
        this.view = view;
        this.matrix = matrix;
    }

    public void handleTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Marks a pinch as under way, which MagnifierView reads to stop one-finger loupe
                // panning until the next first-finger down.
                view.enabled = true;
                startX1 = event.getX(0);
                startY1 = event.getY(0);
                startX2 = event.getX(1);
                startY2 = event.getY(1);
                lastSpacing = TouchUtils.spacing(event);
                TouchUtils.midPoint(center, event);
                break;
            case MotionEvent.ACTION_MOVE:
                final float x1 = event.getX(0);
                final float y1 = event.getY(0);
                final float x2 = event.getX(1);
                final float y2 = event.getY(1);
                final float newSpacing = TouchUtils.distance(x1, y1, x2, y2);
                final float oldSpacing = TouchUtils.distance(startX1, startY1, startX2, startY2);
                //缩放系数 > 1 已放大，<1 已缩小
                if (Math.abs(newSpacing - oldSpacing) > 4.0) {
                    final float spacing = TouchUtils.spacing(event);
                    scaleFactor = spacing / lastSpacing;
                    lastSpacing = spacing;
                } else {
                    scaleFactor = 1.0f;
                }

                // The midpoint shift is used on an axis only when both fingers moved the same way
                // along it (product of their moves > 0); opposite moves, as in a plain pinch, give
                // no pan. panStepX counts steps right minus left.
                if ((x1 - startX1) * (x2 - startX2) > 0) {
                    float avgX = (x1 + x2) / 2;
                    if (avgX > center.x) {
                        deltaX = avgX - center.x;
                        panStepX++;
                    } else {
                        deltaX = avgX - center.x;
                        panStepX--;
                    }
                    center.x = avgX;
                } else {
                    deltaX = 0;
                }


                if ((y1 - startY1) * (y2 - startY2) > 0) {
                    float avgY = (y1 + y2) / 2;
                    if (avgY > center.y) {
                        deltaY = avgY - center.y;
                        panStepY++;
                    } else {
                        deltaY = avgY - center.y;
                        panStepY--;
                    }
                    center.y = avgY;
                } else {
                    deltaY = 0;
                }

                startX1 = x1;
                startX2 = x2;
                startY1 = y1;
                startY2 = y2;

                // 缩放并平移内容
                if ((matrix.mapRadius(1) > 0.1 || scaleFactor >= 1) && (matrix.mapRadius(1) < 800f || scaleFactor <= 1)) {
                    matrix.postScale(scaleFactor, scaleFactor, center.x, center.y);
                }
                // The translation applies even when scaling is skipped.
                matrix.postTranslate(deltaX, deltaY);

                view.invalidate();
                break;
        }
    }
}
