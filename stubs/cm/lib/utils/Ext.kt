// Stand-in for the maker's SDK (cm.lib): resource, toast and ad helpers on CMLibFactory's application.
package cm.lib.utils

import android.widget.Toast
import cm.lib.CMLibFactory
import cm.tt.cmmediationchina.CMMediationFactory
import cm.tt.cmmediationchina.core.`in`.IMediationMgr

fun Int.getResString(): String = CMLibFactory.getApplication().getString(this)

fun getResColor(id: Int): Int = CMLibFactory.getApplication().getColor(id)

/** A string resource id turned into its text. */
fun Int.parseToString(): String = CMLibFactory.getApplication().getString(this)

fun String.showToast() {
    Toast.makeText(CMLibFactory.getApplication(), this, Toast.LENGTH_SHORT).show()
}

/** The ad mediation manager (a stand-in: no ad loads, nothing shows). */
val mediationMgr: IMediationMgr
    get() = CMMediationFactory.getInstance().createInstance(IMediationMgr::class.java)
