/*
 * Maps each TabType to the two pieces a bottom tab needs: the Fragment shown as its page and the
 * MainTabView drawn in the tab bar. getTabFragment resolves the page by route path, except for
 * ttvideo, which goes through TtFragmentLoader. newTabView hands off to the private createTabView,
 * and every view built there shares the top-level normalColor and selectColor. A type with no case
 * of its own gets a null page from getTabFragment and the home tab's look from createTabView, so
 * callers must handle a missing page.
 */
package com.alvaza.cmmagnify.middle

import android.content.Context
import androidx.fragment.app.Fragment
import cm.lib.utils.getResColor
import cm.lib.utils.navigationFragment
import cm.lib.utils.parseToString
import com.alvaza.cmmagnify.R
import com.alvaza.cmmagnify.view.MainTabView
import com.video.tt.loader.TtFragmentLoader

/**
 * Public entry point; createTabView stays private, so its table of icons and labels is reached
 * only through here.
 */
fun newTabView(context: Context, type: TabType): MainTabView {
    return createTabView(context, type)
}

/**
 * Both colours are resolved once, when this file's top-level properties are first initialized, and
 * are then reused by every tab view.
 */
val normalColor = getResColor(R.color.color_tab_normal)
val selectColor = getResColor(R.color.color_tab_select)

/**
 * Returns null for any type that reaches the empty else branch, and also when the route lookup
 * itself yields null.
 */
fun getTabFragment(tabType: TabType): Fragment? {
    var fragment: Fragment? = null

    when (tabType) {
        TabType.browser -> {
            // The empty block adds no arguments, so this lookup behaves like the plain path calls
            // below.
            fragment = navigationFragment("/browser/BrowserFragment") {
            }
        }
            TabType.bdnews -> {
                // bdnews reuses the browser container route and passes the inner page's path to it
                // as the fragment_path string argument.
                fragment = navigationFragment("/browser/HomeBrowserContainerFragment") {
                    withString("fragment_path", "/bd/BdNewsFragment")
                }
            }
        TabType.photo -> {
            fragment = navigationFragment("/photo/PhotoFragment")
        }
        TabType.joke -> {
            fragment = navigationFragment("/joke/JokeFragment")
        }
        TabType.weather -> {
            fragment = navigationFragment("/weather/WeatherFragment")
        }
        TabType.callshow -> {
            fragment = navigationFragment("/callshow/CallShowFragment")
        }
        TabType.callshow_classify -> {
            // callshow_classify has its own route, separate from the one callshow uses.
            fragment = navigationFragment("/callshow/classify/CallShowFragment")
        }
        TabType.sports -> {
            fragment = navigationFragment("/sport/SportFragment")
        }
        TabType.pedometer -> {
            fragment = navigationFragment("/step/StepFragment")
        }
        TabType.learning -> {
            fragment = navigationFragment("/learning/LearningFragment")
        }
        TabType.brain -> {
            fragment = navigationFragment("/brain/BrainFragment")
        }
        TabType.drink -> {
            fragment = navigationFragment("/drink/DrinkFragment")
        }
        TabType.idiom -> {
            fragment = navigationFragment("/idiom/IdiomFragment")
        }
        TabType.answer -> {
            fragment = navigationFragment("/answer/AnswerFragment")
        }
        TabType.cook -> {
            fragment = navigationFragment("/cook/CookFragment")
        }
        TabType.my -> {
            fragment = navigationFragment("/mine/MineFragment")
        }
        TabType.novel -> {
            fragment = navigationFragment("/baidu/NovelFragment")
        }
        TabType.ttvideo -> {
            // ttvideo is the only case that bypasses navigationFragment and loads its page through
            // TtFragmentLoader.
            fragment = TtFragmentLoader.loadFragment("/tt/TtVideoFragment")
        }
        TabType.magnifier -> {
            // magnifier and magnifier_main resolve to the same route, so both show the same page;
            // magnifier_pure uses a different one.
            fragment = navigationFragment("/enlarger/EnlargerMainFragment")
        }
        TabType.magnifier_pure -> {
            fragment = navigationFragment("/enlarger/EnlargerPureMainFragment")
        }
        TabType.magnifier_main -> {
            fragment = navigationFragment("/enlarger/EnlargerMainFragment")
        }
        TabType.account -> {
            fragment = navigationFragment("/account/BrateNixMainFragment")
        }
        else -> {
        }
    }
    // Stays null when no case assigned it or when the lookup returned null.
    return fragment
}
/**
 * Every case passes the same argument shape: context, two icons, a label read from string
 * resources, then normalColor and selectColor; only the icons and the label vary.
 */
private fun createTabView(context: Context, type: TabType): MainTabView {
    return when (type) {
        TabType.browser -> {
            MainTabView(context, R.drawable.ic_shouye_w, R.drawable.ic_shouye_x,
                R.string.tab_text_home.parseToString(), normalColor, selectColor)
        }
        TabType.weather -> {
            MainTabView(context, R.drawable.icon_tianqi_w, R.drawable.icon_tianqi_x,
                R.string.tab_text_weather.parseToString(), normalColor, selectColor)
        }
        TabType.sports -> {
            MainTabView(context, R.drawable.sport_tab_ic_gray, R.drawable.sport_tab_ic_green,
                R.string.tab_text_sports.parseToString(), normalColor, selectColor)
        }
        TabType.pedometer -> {
            MainTabView(context, R.drawable.ic_jibu_w, R.drawable.ic_jibu_x,
                R.string.tab_text_step.parseToString(), normalColor, selectColor)
        }
        TabType.drink -> {
            MainTabView(context, R.drawable.drink_tab_ic_gray, R.drawable.drink_tab_ic_green,
                R.string.tab_text_drink.parseToString(), normalColor, selectColor)
        }
        TabType.idiom -> {
            MainTabView(context, R.drawable.ic_fangsong_w, R.drawable.ic_fangsong_x,
                R.string.tab_text_idiom.parseToString(), normalColor, selectColor)
        }
        TabType.my -> {
            MainTabView(context, R.drawable.ic_wode_w, R.drawable.ic_wode_x,
                R.string.tab_text_mine.parseToString(), normalColor, selectColor)
        }
        TabType.magnifier -> {
            MainTabView(context, R.drawable.ic_fangdajing_w, R.drawable.ic_fangdajing_x,
                R.string.tab_text_enlarger.parseToString(), normalColor, selectColor)
        }
        TabType.magnifier_main -> {
            // Identical to the magnifier case, so both types produce the same tab look.
            MainTabView(context, R.drawable.ic_fangdajing_w, R.drawable.ic_fangdajing_x,
                R.string.tab_text_enlarger.parseToString(), normalColor, selectColor)
        }
        TabType.account -> {
            MainTabView(context, R.drawable.ic_jizhang_w, R.drawable.ic_jizhang_x,
                R.string.tab_text_account.parseToString(), normalColor, selectColor)
        }
        else -> {
            // Any unlisted type falls back to the home tab's icons and label, including types that
            // do get a page, such as photo or novel.
            MainTabView(context, R.drawable.ic_shouye_w, R.drawable.ic_shouye_x,
                R.string.tab_text_home.parseToString(), normalColor, selectColor)
        }
    }
}
