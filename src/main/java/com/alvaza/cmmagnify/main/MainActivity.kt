/*
 * Hosts the main screen: a view pager of fragments produced by mainPageCreator, driven by a tab
 * layout. init prepares ActivityHelper, wires up the pager and tabs, logs a show event and
 * registers two Bus listeners that open the privacy policy and the user agreement. The adapter
 * builds fragments lazily and caches one per position. Back must be pressed twice within two
 * seconds to leave, and the second press shows the exit ad before the activity closes.
 */
package com.alvaza.cmmagnify.main

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cm.lib.utils.Bus
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsRom
import cm.lib.utils.getResString
import cm.lib.utils.mediationMgr
import cm.lib.utils.showToast
import com.alvaza.cmmagnify.R
import com.model.base.base.BaseActivity
import app.ui.binding.MainBinding
import app.magnify.core.middle.PageCreatorFactory
import app.magnify.core.util.ActivityHelper
import app.magnify.core.util.PolicyNavigator
import androidx.fragment.app.FragmentPagerAdapter

class MainActivity : BaseActivity<MainBinding>() {

    /**
     * Shared with MainPagerAdapter, which reads it through its activity reference when it creates
     * pages.
     */
    val mainPageCreator = PageCreatorFactory.create()

    override fun initViewBinding(inflater: LayoutInflater) = MainBinding.inflate(inflater)

    override fun init() {
        ActivityHelper.prepare(this)
        initViewPager()
        UtilsLog.log("main", "show", null)
        // Registered with this activity as owner; each listener only passes the event on to
        // PolicyNavigator.
        Bus.registerEventType(this, "event_open_policy") {
            PolicyNavigator.openPrivacyPolicy(this)
        }
        Bus.registerEventType(this, "event_open_term") {
            PolicyNavigator.openUserAgreement(this)
        }
    }


    private fun initViewPager() {
        viewBinding.run {
            viewPager.setNoScroll(true)
            // An offscreen limit equal to the page count keeps every page's fragment alive once
            // created, so switching tabs does not rebuild them.
            viewPager.offscreenPageLimit = mainPageCreator.count()
            val pageCount = mainPageCreator.count()
            // The array holds one null slot per page, and getItem fills each slot on first
            // request.
            viewPager.adapter = MainPagerAdapter(
                pageCount,
                Array(pageCount) { null },
                this@MainActivity,
                supportFragmentManager
            )
            viewPager.addOnPageChangeListener(MainPageChangeListener())
            tabLayout.run {
                bindViewPager(viewPager)
                selectTab(0)
                // Passing false jumps to the page without a smooth-scroll animation.
                setOnTabSelectListener { _, position -> viewPager.setCurrentItem(position, false) }
            }
        }
    }

    private fun requestAd() {
        mediationMgr.run {
            requestAdAsync("page_ad_exit", "main_create")
            requestAdAsync("view_ad_banner", "main_create")
        }
    }

    class MainPagerAdapter(
        private val count: Int,
        private val fragments: Array<Fragment?>,
        private val activity: MainActivity,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = count

        override fun getItem(position: Int): Fragment {
            // A cached fragment is returned as is; otherwise createPage builds one and apply
            // stores it, so this adapter creates each position at most once. position must be
            // below the array size, which equals count.
            return fragments[position] ?: activity.mainPageCreator.createPage(position)
                .apply { fragments[position] = this }
        }

    }

    class MainPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Starting at 0 makes the first press always fall into the toast branch, because the current
     * time is far more than 2000 ms past zero.
     */
    private var lastBackTime: Long = 0
    override fun onBackPressed() {
        // For example, presses at t and t+1500 ms exit the app; presses at t and t+2500 ms make
        // the second one only reset the timer and show the tip again.
        if (System.currentTimeMillis() - lastBackTime <= 2 * 1000) {
            mediationMgr.showAdPage(this, "page_ad_exit", "main")
            super.onBackPressed()
        } else {
            lastBackTime = System.currentTimeMillis()
            val toastMsg = getString(R.string.exit_app_tip)
            toastMsg.showToast()
        }
    }

    private fun getToastMsg(): String {
        if (UtilsRom.isMiui()) {
            // On MIUI the message is empty; on other ROMs it is the permission tip string.
            return ""
        }
        return R.string.toast_permission_tip.getResString()
    }

}
