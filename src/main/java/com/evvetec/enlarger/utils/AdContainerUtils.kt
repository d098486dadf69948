/*
 * Empties a view container of its children; a null container is ignored.
 */
package com.evvetec.enlarger.utils

import android.view.ViewGroup

object AdContainerUtils {
    /**
     * Removes any ad view from the container.
     */
    @JvmStatic
    fun clear(container: ViewGroup?) {
        container?.removeAllViews()
    }
}
