/*
 * Builds the about screen: after the shared activity setup, init shows the app's version name and
 * sends the user-agreement and privacy-policy entries to the policy navigator.
 */
package com.alvaza.cmmagnify.main.setting

import android.view.LayoutInflater
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsApp
import app.ui.binding.AboutBinding as ActivityAboutBinding
import app.magnify.core.util.ActivityHelper
import com.alvaza.cmmagnify.utils.LogSwitchListener
import app.magnify.core.util.PolicyNavigator
import com.model.base.base.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): ActivityAboutBinding = ActivityAboutBinding.inflate(inflater)

    override fun init() {
        ActivityHelper.setupActivity(this)
        val v = viewBinding
        // Created once per init and captured by the icon's click lambda, so every click on the
        // icon reaches this same listener instance.
        val log = LogSwitchListener()
        // Clicks on the icon are forwarded to the log switch
        v.iconView.setOnClickListener { log.onViewClick(it) }
        v.versionView.setText(UtilsApp.getMyAppVersionName(CMLibFactory.getApplication()))
        v.userAgreementView.setOnClickListener { PolicyNavigator.openUserAgreement(this) }
        v.privacyPolicyView.setOnClickListener { PolicyNavigator.openPrivacyPolicy(this) }
    }
}
