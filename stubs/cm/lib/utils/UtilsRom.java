// Stand-in for the maker's SDK (cm.lib): which phone maker's system this is.
package cm.lib.utils;

import android.os.Build;

public class UtilsRom {
    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
