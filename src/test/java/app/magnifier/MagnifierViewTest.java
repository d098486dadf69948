/*
 * Checks MagnifierView's drawing and touch handling on views built around a one-colour 100 by 100
 * picture, with native graphics so drawn pixels can be read back. The package-visible fields
 * matrix, loupeX, loupeBitmap and iconRect are read directly to see the effect of each call or
 * event.
 */
package app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evvetec.cmenlarger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MagnifierViewTest {

    private static MagnifierView view(int color) {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return new MagnifierView(RuntimeEnvironment.getApplication(), null, 100, 100, picture);
    }

    private static MotionEvent twoFingers(int action, float x1, float x2) {
        // The second pointer gets id 1; both sit at y 50 and differ only in x, so the gap between
        // them is x2 minus x1.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x1;
        coords[1].x = x2;
        coords[0].y = coords[1].y = 50;
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void pictureIsDrawnWhereTheParentPlacesTheView() {
        MagnifierView view = view(Color.RED);
        view.setShowLoupe(false);
        view.layout(0, 0, 100, 100);
        Bitmap window = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(window);
        canvas.translate(150, 150);
        view.draw(canvas);
        // The canvas is shifted by 150, so the 100-pixel view covers 150 to 249 on both axes:
        // 200,200 lies inside it, 50,50 outside.
        assertEquals(Color.RED, window.getPixel(200, 200));
        assertNotEquals(Color.RED, window.getPixel(50, 50));

        // A loupe frame of another size is drawn from the whole of its own bitmap.
        view.setMagnifyImage(R.drawable.screen_pick_bg9);
        assertEquals(new Rect(0, 0, view.loupeBitmap.getWidth(), view.loupeBitmap.getHeight()), view.iconRect);
    }

    @Test
    public void twoFingersZoomThePictureAndOneFingerMovesTheLoupe() {
        MagnifierView view = view(Color.BLUE);
        assertEquals(1f, view.matrix.mapRadius(1), 0.001f);
        // Index 1 shifted into the action marks the second finger as the one going down.
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 70));
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 10, 90));
        // The gap grows from 70 - 30 = 40 to 90 - 10 = 80, so the scale doubles, which
        // mapRadius(1) reports as 2.
        assertEquals(2f, view.matrix.mapRadius(1), 0.001f);

        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        float x = view.loupeX;
        view.onTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 40, 20, 0));
        // The finger moves 20 pixels right, from x 20 to 40, and loupeX moves by 10 at the scale
        // of 2 set above.
        assertEquals(x + 10, view.loupeX, 0.01f);
    }
}
