/*
 * Builds a horizontal bar of equal-width tabs, one per page of a ViewPager's adapter, with each
 * tab view made by PageCreatorFactory.current. bindViewPager must run after the pager has its
 * adapter, because the tab count is read from it once. A click marks its tab selected and then
 * passes the tab and its index to the listener set by setOnTabSelectListener.
 */
package com.alvaza.cmmagnify.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.magnify.core.middle.PageCreatorFactory

/**
 * The main tab bar: one [MainTabView] per page of the bound pager.
 */
class MainTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Read when a click happens, so a listener set after bindViewPager still receives clicks.
     */
    private var onTabSelect: ((MainTabView, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds the tab views of the current page creator, one per page of [viewPager].
     */
    fun bindViewPager(viewPager: ViewPager) {
        // Clears the tabs of an earlier bind, so binding again does not double the bar.
        removeAllViews()
        val creator = PageCreatorFactory.current
        // A pager with no adapter gives a count of zero and leaves the bar empty.
        val count = viewPager.adapter?.count ?: 0
        for (position in 0 until count) {
            val tab = creator.createTabView(context, position)
            tab.setOnClickListener {
                selectTab(position)
                onTabSelect?.invoke(tab, position)
            }
            // Width 0 with weight 1 splits the bar evenly; four tabs each take a quarter.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun selectTab(position: Int) {
        for (i in 0 until childCount) {
            // Exactly one child is selected when position is in range; an out-of-range position
            // clears them all.
            getChildAt(i).isSelected = i == position
        }
    }

    fun setOnTabSelectListener(listener: (MainTabView, Int) -> Unit) {
        onTabSelect = listener
    }
}
