/*
 * Lists account menu entries, with a bottom bar that shows two amounts and a popup that filters
 * the list by type. init sets up the status bar, builds the list, registers an AccountView
 * listener bound to this activity and then requests the menu, the month's money and the saved
 * amount. onMoney stores its value in currentMonthPay, and onAmount pairs that field with its own
 * amount in the bottom bar. If onAmount runs before onMoney, the bar shows 0.0 for the month
 * figure. Picking a popup entry reloads the menu for that type and updates the type icon and
 * label.
 */
package com.evvetec.bratenix.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.gone
import cm.logic.utils.visible
import com.evvetec.bratenix.bean.AccountMenu
import app.bratenix.mvp.AccountView
import app.bratenix.mvp.AccountMgr
import app.bratenix.mvp.BrateNixFactory
import app.ui.binding2.ActivityAccountListBinding
import app.food.adapter.AccountMenuAdapter
import com.evvetec.bratenix.utils.GridSpacingItemDecoration
import app.ledger.main.utils.ResourceUtils
import com.evvetec.bratenix.widget.MainTabPop
import com.model.base.base.BaseActivity
import cm.logic.utils.ScreenUtils
import lib.common.ui.statusbar.StatusBarUtil

class CurrentMonthAccountActivity : BaseActivity<ActivityAccountListBinding>() {

    private val accountMgr = BrateNixFactory.instance.createInstance(AccountMgr::class.java)
    private lateinit var mAdapter: AccountMenuAdapter

    companion object {

        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"

        /**
         * title and content default to empty strings and are passed as intent extras.
         */
        fun start(
            activity: Activity,
            title: String = "",
            content: String = "",
        ) {
            val tIntent = Intent(activity, CurrentMonthAccountActivity::class.java)
            tIntent.putExtra(KEY_CONTENT, content)
            tIntent.putExtra(KEY_TITLE, title)
            activity.startActivity(tIntent)
        }
    }

    /**
     * Starts at 0.0, is written by onMoney and is read when onAmount fills the bottom bar.
     */
    var currentMonthPay = 0.0

    override fun initViewBinding(inflater: LayoutInflater): ActivityAccountListBinding {
        return ActivityAccountListBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtil.setup(this)
        initView()
        initListener()
        requestData()
    }

    private fun initListener() {
        accountMgr.addListener(this, object : AccountView {

            // Both values go through Double.toString, so 3.0 is shown as "3.0" and 12.5 as "12.5".
            override fun onAmount(todayAmount: Double) {
                super.onAmount(todayAmount)
                viewBinding.bottomLayout.setViewData(todayAmount.toString(), currentMonthPay.toString())
            }

            // The adapter is cleared first. A null list takes the else branch, so the empty layout
            // is hidden and the list is shown with no items.
            override fun onMenu(data: AccountMenu) {
                mAdapter.clearItems()
                if (data.list?.isEmpty() == true) {
                    viewBinding.emptyLayout.visible()
                    viewBinding.recyclerView.gone()
                } else {
                    viewBinding.emptyLayout.gone()
                    viewBinding.recyclerView.visible()
                    data.list?.let {
                        mAdapter.addItems(it)
                    }
                }
            }

            override fun onMoney(money: String) {
                super.onMoney(money)
                currentMonthPay = money.toDouble()
            }
        })

        viewBinding.accountListTypeLayout.setOnClickListener {
            showTabPop(it)
        }
    }

    private fun showTabPop(anchorView: View) {
        val tPop = MainTabPop(this) { entity ->
            // An id of -1 means all types
            if (entity.id == -1) {
                accountMgr.loadMenu()
            } else {
                accountMgr.loadMenuByType(entity.id)
            }
            // Finds the icon by name among drawable resources. getIdentifier returns 0 when no
            // drawable has that name.
            viewBinding.typeImage.setImageResource(
                resources.getIdentifier(
                    entity.listIcon, "drawable",
                    ResourceUtils.getPackageName(this)
                )
            )
            viewBinding.typeText.text = entity.name
        }
        tPop.showPop(viewBinding.accountTitleLayout)
    }

    override fun fontSizeChange() {}

    /**
     * The three requests are only sent here, and their results come back through the listener set
     * up in initListener.
     */
    private fun requestData() {
        accountMgr.loadMenu()
        accountMgr.loadMonthMoney()
        accountMgr.loadSavedAmount()
    }


    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Taps on a row trigger this callback, which does nothing.
        mAdapter = AccountMenuAdapter {
        }
        viewBinding.recyclerView.adapter = mAdapter
        // A single column with 1dp spacing converted to pixels, and 0 for the second spacing.
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                1, ScreenUtils.dip2px(this, 1f), 0
            )
        )
    }
}
