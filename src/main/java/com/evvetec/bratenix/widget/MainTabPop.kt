/*
 * Shows a 100dp-wide dropdown popup that lists food categories and passes the tapped category to
 * the caller's block. The constructor inflates the layout, wires the list and adapter, and styles
 * the popup. showPop then anchors it under a view, asks foodMgr for the categories and registers a
 * FoodView listener that refills the adapter. Picking an item dismisses the popup and clears
 * sharePopupWindow before block runs. Every dismissal resets the activity window alpha to 1.0.
 */
package com.evvetec.bratenix.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cm.logic.utils.ScreenUtils
import com.evvetec.bratenix.R
import com.evvetec.bratenix.bean.FoodCategoriesBean
import com.evvetec.bratenix.bean.FoodCategoryBean
import com.evvetec.bratenix.bean.FoodDetailsListBean
import app.bratenix.mvp.FoodView
import app.bratenix.mvp.FoodApi
import app.bratenix.mvp.BrateNixFactory
import app.food.adapter.FoodCategoryListAdapter
import com.evvetec.bratenix.utils.GridSpacingItemDecoration

class MainTabPop(var context: FragmentActivity, block: (menuBean: FoodCategoryBean) -> Unit) {
    private val foodMgr: FoodApi = BrateNixFactory.instance.createInstance(FoodApi::class.java)

    var view: View? = null
    var sharePopupWindow: PopupWindow? = null
    var mAdapter: FoodCategoryListAdapter? = null

    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.pop_maintab_list, null)
        // The width is 100dp converted to pixels by ScreenUtils.dip2px, and the height wraps the
        // list content.
        sharePopupWindow = PopupWindow(
            view, ScreenUtils.dip2px(
                context, 100f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val recyclerView =  view?.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        // On a pick, sharePopupWindow is nulled after dismiss, so any later showPop on this
        // instance skips showAsDropDown through the safe call.
        mAdapter = FoodCategoryListAdapter {
            sharePopupWindow?.dismiss()
            sharePopupWindow = null
            block(it)
        }
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                ScreenUtils.dip2px(context, 1f),
                0
            )
        )
        // This vertical manager replaces the one set above, so it is the manager the list actually
        // uses.
        val layoutManager = LinearLayoutManager(view?.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        sharePopupWindow?.animationStyle = R.style.popup_window_anim_style
        sharePopupWindow?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_linear_corner_10))
        // With a background drawable set, a focusable PopupWindow takes key events and is
        // dismissed by touches outside it.
        sharePopupWindow?.isFocusable=true
        // This runs on every dismissal, including one triggered by a pick, and restores full
        // window opacity.
        sharePopupWindow?.setOnDismissListener { changeWindowAlpha(false) }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun changeWindowAlpha(bright: Boolean) {
        val lp = context.window.attributes
        // true dims the window to half opacity and false restores it fully; only false is passed
        // here.
        lp.alpha = if (bright) 0.5f else 1.0f
        context.window.attributes = lp
    }

    fun showPop(view: View) {
        sharePopupWindow?.showAsDropDown(view, 0, 0, Gravity.TOP or Gravity.LEFT)
        foodMgr.loadFoodCategories()
        // A new listener object is registered on every showPop call.
        foodMgr.addListener(context, object : FoodView {
            override fun onFoodCategories(data: FoodCategoriesBean) {
                // Each delivery replaces the list: a synthetic "全部" entry with id -1 ahead of the
                // loaded categories.
                mAdapter?.categories?.clear()
                mAdapter?.addCategory(FoodCategoryBean(-1,"","ic_quanbu1","","全部"))
                mAdapter?.addCategories(data.list)
            }
        })
    }
}
