// Stand-in for the maker's SDK (cm.lib): event and debug logging, to Logcat only.
package cm.lib.utils;

import android.util.Log;

import org.json.JSONObject;

public class UtilsLog {
    private static final String TAG = "UtilsLog";
    /** Whether the debug logs (logI, logJson) are written; off at start. */
    public static boolean sLogOn;

    /** Logs an analytics event: key, action and optional extra values. */
    public static void log(String key, String action, JSONObject extra) {
        Log.i(TAG, key + "/" + action + (extra == null ? "" : " " + extra));
    }

    public static void logI(String tag, String message) {
        if (sLogOn) Log.i(tag, String.valueOf(message));
    }

    public static void logJson(String json) {
        if (sLogOn) Log.i(TAG, String.valueOf(json));
    }
}
