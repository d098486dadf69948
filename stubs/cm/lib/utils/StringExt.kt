// Stand-in for the maker's SDK (cm.lib): string helpers.
package cm.lib.utils

import cm.lib.CMLibFactory

fun String?.isNotEmpty(): Boolean = !this.isNullOrEmpty()

fun getResString(id: Int): String = CMLibFactory.getApplication().getString(id)
