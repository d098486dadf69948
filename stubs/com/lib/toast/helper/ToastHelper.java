// Stand-in for the toast helper library's com.lib.toast.helper.ToastHelper: shows the given toast.
package com.lib.toast.helper;

import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
