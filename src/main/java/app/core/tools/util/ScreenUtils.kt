/*
 * Reads the screen size in pixels from the context's current display metrics.
 */
package app.core.tools.util

import android.content.Context

class ScreenUtils {
    companion object {
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    }
}
