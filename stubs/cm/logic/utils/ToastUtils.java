// Stand-in for the maker's SDK (cm.logic): short toasts on CMLibFactory's application.
package cm.logic.utils;

import android.widget.Toast;

import cm.lib.CMLibFactory;

public class ToastUtils {
    public static void show(CharSequence text) {
        Toast.makeText(CMLibFactory.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
