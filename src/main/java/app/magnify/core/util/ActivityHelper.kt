/*
 * Remembers the main activity weakly to decide whether a new one may start, and colours other
 * screens' status bars.
 */
package app.magnify.core.util

import android.app.Activity
import cm.lib.utils.getResColor
import com.alvaza.cmmagnify.R
import java.lang.ref.WeakReference

/**
 * Keeps track of the main screen and sets up the app's other screens.
 */
object ActivityHelper {

    /**
     * The reference is weak, so the helper never keeps a finished main screen in memory.
     */
    private var mainActivity: WeakReference<Activity>? = null

    /**
     * Called by the main screen once it is created.
     */
    @JvmStatic
    fun prepare(activity: Activity) {
        mainActivity = WeakReference(activity)
    }

    /**
     * True when no main screen is alive, so a new one may be launched in its own task.
     */
    @JvmStatic
    fun isLaunchAllowed(): Boolean {
        val activity = mainActivity?.get()
        // A screen that is finishing counts as gone, even while its reference is still set.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Gives a screen the app's status bar colour.
     */
    @JvmStatic
    fun setupActivity(activity: Activity) {
        activity.window.statusBarColor = getResColor(R.color.colorMain)
    }
}
