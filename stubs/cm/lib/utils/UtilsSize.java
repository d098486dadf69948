// Stand-in for the maker's SDK (cm.lib): size conversions.
package cm.lib.utils;

import android.content.Context;

public class UtilsSize {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
