/*
 * Tap counting is kept per listener instance, while the flag it toggles is UtilsLog's global one.
 */
package com.alvaza.cmmagnify.utils

import android.os.SystemClock
import android.view.View
import cm.lib.utils.UtilsLog
import cm.lib.utils.showToast
import com.alvaza.cmmagnify.R

/**
 * Hidden log switch: five taps, each within a second of the one before, turn logging on or off.
 */
class LogSwitchListener {

    companion object {
        private const val TAPS = 5
        private const val GAP_MS = 1000L

        /** Whether logging is switched on: the switch that UtilsLog's debug logs follow. */
        @JvmStatic
        var isLogOn
            get() = UtilsLog.sLogOn
            private set(value) {
                UtilsLog.sLogOn = value
            }
    }

    private var taps = 0
    private var lastTap = 0L

    fun onViewClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // A tap within GAP_MS of the previous one extends the run; otherwise it starts a new run.
        // Taps at 0, 500, 1200 and 2500 ms count 1, 2, 3, 1.
        taps = if (now - lastTap <= GAP_MS) taps + 1 else 1
        lastTap = now
        if (taps >= TAPS) {
            // The count is reset, so a sixth quick tap begins a new run of five instead of
            // toggling again.
            taps = 0
            isLogOn = !isLogOn
            v.context.getString(if (isLogOn) R.string.log_switch_on else R.string.log_switch_off).showToast()
        }
    }
}
