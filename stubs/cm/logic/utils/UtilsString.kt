// Stand-in for the maker's SDK (cm.logic): resource helpers on CMLibFactory's application.
package cm.logic.utils

import cm.lib.CMLibFactory

fun getResColor(id: Int): Int = CMLibFactory.getApplication().getColor(id)
