/*
 * Locale.US keeps the separator a dot on any device, e.g. 3 gives "3.00".
 */
package com.evvetec.bratenix.utils;

import java.util.Locale;

/**
 * Money amounts as text.
 */
public final class AmountFormatter {
    /**
     * The amount with two decimals, e.g. 12.5 as "12.50".
     */
    public static String format(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
