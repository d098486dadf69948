// Stand-in for the toast helper library's toast.hook.core.util.ToastHelper: shows the given toast.
package toast.hook.core.util;

import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
