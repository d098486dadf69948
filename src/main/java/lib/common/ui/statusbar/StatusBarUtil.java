/*
 * Paints the activity's status bar white and sets the light-status-bar flag for dark icons;
 * setSystemUiVisibility replaces the whole flag set, clearing any others already on the decor
 * view.
 */
package lib.common.ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar look of the ledger screens.
 */
public final class StatusBarUtil {
    /**
     * A white status bar with dark icons.
     */
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
