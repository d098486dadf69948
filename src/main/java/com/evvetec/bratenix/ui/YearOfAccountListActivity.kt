/*
 * Shows the account's year menu as a one-column list. init sets up the status bar, builds the list
 * and adapter, registers an AccountView listener on the AccountMgr and only then asks the manager
 * to load the year menu. The listener appends each menu list it receives to the adapter. The
 * companion's start() launches the screen with a title and content in the intent.
 */
package com.evvetec.bratenix.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetec.bratenix.bean.AccountYearMenu
import app.bratenix.mvp.AccountView
import app.bratenix.mvp.AccountMgr
import app.bratenix.mvp.BrateNixFactory
import app.ui.binding2.ActivityAccountOfYearListBinding
import app.food.adapter.AccountYearMenuAdapter
import com.evvetec.bratenix.utils.GridSpacingItemDecoration
import cm.logic.utils.ScreenUtils
import com.model.base.base.BaseActivity
import lib.common.ui.statusbar.StatusBarUtil

class YearOfAccountListActivity : BaseActivity<ActivityAccountOfYearListBinding>() {

    /**
     * This is lateinit and assigned in initView, so initView must run before any onYearMenu
     * callback touches it, or access throws.
     */
    private lateinit var adapter: AccountYearMenuAdapter
    private val accountMgr: AccountMgr =
        BrateNixFactory.instance.createInstance(AccountMgr::class.java)

    private fun initListener() {
        accountMgr.addListener(this, object : AccountView {
            override fun onYearMenu(data: AccountYearMenu) {
                super.onYearMenu(data)
                // A null or empty menuList leaves the adapter unchanged.
                data.menuList?.let {
                    if (it.isNotEmpty())
                        adapter.addItems(it)
                }
            }

        })
    }

    private fun requestData() {
        accountMgr.loadYearMenu()
    }

    private fun initView() {
        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AccountYearMenuAdapter {
            // the item callback does nothing here
        }
        recyclerView.adapter = adapter
        // One column with a gap of 1dp, converted to pixels for this device's density.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(1, ScreenUtils.dip2px(this, 1F), 0))
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityAccountOfYearListBinding {
        return ActivityAccountOfYearListBinding.inflate(inflater)
    }

    /**
     * The order matters: views and adapter first, then the listener, then the request, so a fast
     * reply finds both the listener and the adapter ready.
     */
    override fun init() {
        StatusBarUtil.setup(this)
        initView()
        initListener()
        requestData()
    }

    override fun fontSizeChange() {

    }

    companion object {
        const val EXTRA_CONTENT = "content"
        const val EXTRA_TITLE = "title"
        /**
         * Both strings are stored under EXTRA_CONTENT and EXTRA_TITLE before the screen is started
         * from the given activity.
         */
        fun start(activity: Activity, title: String, content: String) {
            Intent(activity, YearOfAccountListActivity::class.java).apply {
                putExtra(EXTRA_CONTENT, content)
                putExtra(EXTRA_TITLE, title)
                activity.startActivity(this)
            }
        }
    }


}
