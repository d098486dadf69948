/*
 * Turns the remote tab list into fragments and tab views. create reads RemoteConfig, keeps the tab
 * types that match along with their fragments, and stores the result in current. The tab bar then
 * reads current by position.
 */
package app.magnify.core.middle

import android.content.Context
import androidx.fragment.app.Fragment
import app.login.config.RemoteConfig
import app.login.manager.MyFactory
import com.alvaza.cmmagnify.middle.TabType
import com.alvaza.cmmagnify.middle.getTabFragment
import com.alvaza.cmmagnify.middle.newTabView
import com.alvaza.cmmagnify.view.MainTabView

/**
 * Builds the main screen's pages from the remote tab list.
 */
object PageCreatorFactory {

    /** The creator made by the last [create], read by the tab bar for its tab views. */
    lateinit var current: MainPageCreator
        /**
         * Reading current before the first create throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * One page per entry of RemoteConfig.getTabList(), in order. Names that are no TabType and
     * types whose route gives no fragment are left out.
     */
    fun create(): MainPageCreator {
        val config = MyFactory.companion.getInstance().createInstance(RemoteConfig::class.java)
        // A list ["my", "foo", "weather"] yields the my and weather pages; "foo" matches no
        // TabType and is dropped.
        val pages = config.tabList.mapNotNull { name ->
            TabType.values().firstOrNull { it.name == name }?.let { type ->
                getTabFragment(type)?.let { type to it }
            }
        }
        current = MainPageCreator(pages)
        return current
    }
}

class MainPageCreator(private val pages: List<Pair<TabType, Fragment>>) {

    fun count(): Int = pages.size

    /**
     * The same Fragment instance comes back for a position on every call.
     */
    fun createPage(position: Int): Fragment = pages[position].second

    fun createTabView(context: Context, position: Int): MainTabView = newTabView(context, pages[position].first)
}
