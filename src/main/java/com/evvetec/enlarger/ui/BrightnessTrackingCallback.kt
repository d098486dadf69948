/*
 * Saves the seek bar's progress under "camera_bright" when a drag ends, cancelled ones included;
 * starting a drag stores nothing.
 */
package com.evvetec.enlarger.ui

import cm.lib.utils.UtilsMMkv
import com.evvetec.enlarger.view.VerticalSeekBar

/**
 * Keeps the brightness chosen by a drag as soon as the finger lifts.
 */
class BrightnessTrackingCallback : VerticalSeekBar.TrackingCallback {
    override fun onStartTracking(seekBar: VerticalSeekBar) {}

    override fun onStopTracking(seekBar: VerticalSeekBar) {
        UtilsMMkv.putInt("camera_bright", seekBar.progress)
    }
}
