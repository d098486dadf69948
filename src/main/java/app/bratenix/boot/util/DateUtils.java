/*
 * Converts ledger date texts: epoch milliseconds held in a string become a day text, and a compact
 * month key gains a dash. Both use the default locale and build a new formatter on each call.
 */
package app.bratenix.boot.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the ledger.
 */
public final class DateUtils {
    /**
     * The day ("yyyy-MM-dd") of a time given as epoch milliseconds in text.
     */
    public static String formatDate(String timeMillis) {
        // Throws NumberFormatException when the text is not a whole number; the day is taken in
        // the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(timeMillis)));
    }

    /**
     * A month key "yyyyMM" as "yyyy-MM".
     */
    public static String formatYearMonth(String yearMonth) {
        try {
            Date date = new SimpleDateFormat("yyyyMM", Locale.getDefault()).parse(yearMonth);
            return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            // Text that cannot be parsed comes back as it was given.
            return yearMonth;
        }
    }
}
