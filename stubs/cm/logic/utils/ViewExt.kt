// Stand-in for the maker's SDK (cm.logic): view visibility helpers.
package cm.logic.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
