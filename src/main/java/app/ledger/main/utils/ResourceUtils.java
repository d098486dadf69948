/*
 * Names the package that by-name drawable lookups search, which is the context's own.
 */
package app.ledger.main.utils;

import android.content.Context;

/**
 * Resource lookups by name.
 */
public final class ResourceUtils {
    /**
     * The package drawables are looked up in by name.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
