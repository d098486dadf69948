/*
 * Sets the brightness of one activity's window only.
 */
package app.common.base.utils

import android.app.Activity

object BrightnessUtils {
    /**
     * Sets this window's brightness from a 0..100 value; the system setting is left alone.
     */
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Int) {
        val params = activity.window.attributes
        // The value is clamped, then scaled to the window's 0..1 range: 150 gives 1.0, and 40
        // gives 0.4.
        params.screenBrightness = brightness.coerceIn(0, 100) / 100f
        activity.window.attributes = params
    }
}
