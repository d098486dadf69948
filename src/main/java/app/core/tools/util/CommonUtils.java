/*
 * Small helpers for the magnifier views: dp to pixels, bitmap checks, bitmap creation, drawable
 * rendering and recycling.
 */
package app.core.tools.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import cm.logic.utils.ScreenUtils;

/**
 * Bitmap and size helpers for the magnifier views.
 */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        // ScreenUtils here is the imported cm.logic class, not the one in this package.
        return ScreenUtils.dip2px(context, dp);
    }

    public static boolean isValid(Bitmap bitmap) {
        // A null, recycled or zero-sized bitmap counts as unusable.
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Always draws into a new bitmap, so recycling the result leaves the drawable untouched.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so the floor of 1 gives them a 1×1 bitmap
        // instead of a failing create.
        Bitmap bitmap = createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so calling twice is harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
