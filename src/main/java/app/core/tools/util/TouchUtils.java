/*
 * Works out pinch geometry from the first two pointers of a touch event: their spacing and their
 * midpoint.
 */
package app.core.tools.util;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Two-finger geometry for the pinch handler.
 */
public class TouchUtils {

    /**
     * Distance between the first two pointers.
     */
    public static float spacing(MotionEvent event) {
        // The event must hold at least two pointers.
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Writes the midpoint of the first two pointers into point.
     */
    public static void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance: (0,0) to (3,4) gives 5.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
