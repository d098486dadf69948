// Stand-in for the maker's SDK (cm.lib): its key-value store, kept across restarts in the
// SharedPreferences "cm_mmkv" of CMLibFactory's application.
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.CMLibFactory;

public class UtilsMMkv {
    private static SharedPreferences prefs() {
        return CMLibFactory.getApplication().getSharedPreferences("cm_mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
