/*
 * Puts a drawable chosen by resource name into an ImageView.
 */
package app.ledger.main.utils;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows a bundled picture given by its drawable name.
 */
public final class ImageLoader {
    /**
     * Sets the drawable named res on imageView; a name with no drawable clears it.
     */
    public static void loadImage(ImageView imageView, View root, String res) {
        // A null name also gives 0 without a lookup, so it too empties the view.
        int resId = res == null ? 0 : root.getResources().getIdentifier(res, "drawable",
                ResourceUtils.getPackageName(root.getContext()));
        imageView.setImageResource(resId);
    }
}
