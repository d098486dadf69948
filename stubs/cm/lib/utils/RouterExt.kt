// Stand-in for the maker's SDK (cm.lib): fragment lookup by ARouter path.
package cm.lib.utils

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragment registered for the path, with the postcard's extras as its arguments, or null when
 * no route has the path.
 */
fun navigationFragment(path: String, block: Postcard.() -> Unit = {}): Fragment? {
    val postcard = ARouter.getInstance().build(path)
    postcard.block()
    try {
        LogisticsCenter.completion(postcard)
    } catch (e: NoRouteFoundException) {
        return null
    }
    val fragment = postcard.destination.getConstructor().newInstance() as Fragment
    fragment.arguments = postcard.extras
    return fragment
}
