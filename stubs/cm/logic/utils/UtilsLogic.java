// Stand-in for the maker's SDK (cm.logic): app-wide values.
package cm.logic.utils;

public class UtilsLogic {
    /** The channel the app was published on; null when unknown. */
    public static String sChannel;
}
