// Stand-in for the maker's SDK (cm.lib): facts about the device.
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class UtilsEnv {
    /** ANDROID_ID, or when the device has none a random id kept in the app's preferences. */
    public static String getPhoneID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("cm_mmkv", Context.MODE_PRIVATE);
        id = prefs.getString("cm_phone_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("cm_phone_id", id).apply();
        }
        return id;
    }
}
