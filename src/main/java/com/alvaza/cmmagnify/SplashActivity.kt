/*
 * Acts as the launch screen on top of CMSplashActivity. It supplies that base class with its ad
 * key, containers, delay, permission list and policy dialog text, and it handles the base class's
 * callbacks. Every permission outcome (granted, rationale or denied) leads into
 * onSplashPermissionGet, which shows the splash ad. Refusing the policy skips straight to
 * goToMain. goToMain passes the incoming notification_wifi_status and from extras on to
 * MainActivity and then finishes the splash. A private helper maps scene names such as page_clean
 * or pull_boost to feature screens in the animation library.
 */
package com.alvaza.cmmagnify

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.RelativeLayout
import cm.logic.tool.CMSplashActivity
import com.alvaza.cmanimlib.main.anim.CourseAnimActivity
import com.alvaza.cmanimlib.main.security.SecurityScanActivity
import com.alvaza.cmmagnify.main.MainActivity
import app.magnify.AppConstants
import app.magnify.core.util.ActivityHelper
import java.util.ArrayList
import java.util.Random

class SplashActivity : CMSplashActivity() {

    override fun getSplashAdKey(): String {
        return "splash_ad"
    }

    override fun getContainer(): ViewGroup {
        // A new RelativeLayout is built on every call, so anything added to one returned container
        // is not seen through a later call.
        return RelativeLayout(this)
    }

    override fun getSplashAdContainer(): ViewGroup? {
        // Looks up fl_ad in the layout set in onCreate; before setContentView has run, the lookup
        // yields null, which the nullable return type allows.
        return findViewById(R.id.fl_ad)
    }

    override fun onSplashPermissionGet() {
        super.onSplashPermissionGet()
        // The rationale and denial callbacks below also end here, so the splash ad is shown after
        // the base class's own handling in super has run.
        showSplashAd()
    }

    override fun goToMain() {

        // -1 is the default when the extra is absent, and the check in the first apply then leaves
        // that extra off the MainActivity intent.
        val notification_wifi_status = intent?.getIntExtra("notification_wifi_status", -1)
        val from = intent?.getStringExtra("from")
        Intent(this, MainActivity::class.java).apply {
            if (notification_wifi_status == -1) return@apply
            putExtra("notification_wifi_status", notification_wifi_status)
        }.apply {
            if (!ActivityHelper.isLaunchAllowed()) {
                // Assigning rather than OR-ing replaces any earlier flags; Android only honors
                // CLEAR_TASK together with NEW_TASK, which the let block adds below.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            putExtra("from", from)
        }.let {
            // NEW_TASK is OR-ed in on every launch, so it sits alongside CLEAR_TASK when that was
            // set.
            it.flags = it.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    override fun requestAd() {
    }

    override fun getDelayTime(): Long {
        // Delay in milliseconds, here two seconds.
        return 2000L
    }

    override fun getPermissions(): Array<String>? {
        // An empty but non-null array, so the !! in the two dialog builders below holds and they
        // receive an empty list.
        return ArrayList<String>().toTypedArray()
    }


    override fun getPolicyDialogContent(): SpannableString {
        return AppConstants.INSTANCE.buildPolicyContent(getPermissions()!!.asList())
    }

    override fun getPermissionDialogContent(): SpannableString {
        return AppConstants.INSTANCE.buildPermissionSpannable(getPermissions()!!.asList())
    }

    override fun onUserRefusePolicy() {
        // Refusing the policy still opens the main screen, bypassing the permission and ad steps.
        goToMain()
    }

    override fun onUserAgreePolicy() {
    }

    override fun onPermissionRation(permissions: List<String>?) {
        // Rationale and denial both continue the splash flow exactly as a granted permission
        // would.
        onSplashPermissionGet()
    }

    override fun onPermissionDenied(permissions: List<String>?) {
        onSplashPermissionGet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    // 根据场景跳转到对应的功能页面
    private fun gotoPageFromScene(page: String) {
        //进行跳转的逻辑
        if (page.isNotEmpty()) {
            when (page) {
                "page_install", "pull_install" -> {
                    val intent = Intent(this, SecurityScanActivity::class.java)
                    intent.putExtra("from", "alert")
                    startActivity(intent)
                }

                "page_uninstall", "pull_uninstall" -> {
                    val random = Random()
                    // randomInt falls in 7..48 and the factor (nextInt(7)+5)/10 falls in 0.5..1.1,
                    // so the label runs from 3 to 52 MB; for example, 20 and 8 give 0.8*20 = 16,
                    // shown as 16MB.
                    val randomInt = random.nextInt(42) + 7
                    val finalRandomInt = ((random.nextInt(7) + 5) / 10f * randomInt).toInt()
                    CourseAnimActivity.startClean(
                        this@SplashActivity,
                        0,
                        "${finalRandomInt}MB",
                        "alert"
                    )
                }

                "page_network", "pull_network" -> {
                    // The network and wifi scenes start the same animation type, 11.
                    CourseAnimActivity.start(
                        this@SplashActivity,
                        11,
                        "alert"
                    )
                }

                "page_wifi", "pull_wifi" -> {
                    CourseAnimActivity.start(
                        this@SplashActivity,
                        11,
                        "alert"
                    )
                }

                "page_boost", "pull_boost" -> {
                    CourseAnimActivity.start(
                        this@SplashActivity,
                        1,
                        "alert"
                    )
                }

                "page_cool", "pull_cool" -> {
                    CourseAnimActivity.start(
                        this@SplashActivity,
                        2,
                        "alert"
                    )
                }

                "page_battery", "pull_battery" -> {
                    CourseAnimActivity.start(
                        this@SplashActivity,
                        3,
                        "alert"
                    )
                }

                "page_charge" -> {
                    CourseAnimActivity.startCharge(
                        this@SplashActivity,
                        3,
                        true,
                        "alert"
                    )
                }

                "page_baidu", "pull_baidu" -> {
                }

                "page_clean", "pull_clean" -> {
                    val random = Random()
                    val randomInt = random.nextInt(42) + 7
                    // Uses the same size formula as the uninstall branch, giving a 3 to 52 MB
                    // label.
                    val finalRandomInt = ((random.nextInt(7) + 5) / 10f * randomInt).toInt()
                    CourseAnimActivity.startClean(
                        this@SplashActivity,
                        0,
                        "${finalRandomInt}MB",
                        "alert"
                    )
                }

            }
        }
    }
}
