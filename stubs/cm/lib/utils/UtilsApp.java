// Stand-in for the maker's SDK (cm.lib): facts about the installed app.
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilsApp {
    public static String getMyAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMyAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
