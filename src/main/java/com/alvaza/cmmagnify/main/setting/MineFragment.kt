/*
 * Wires the settings tab's rows to their screens and to a wipe of the internal and external cache
 * folders.
 */
package com.alvaza.cmmagnify.main.setting

import android.content.Intent
import android.view.LayoutInflater
import app.magnify.core.util.PolicyNavigator
import app.ui.binding.MainSettingBinding
import cm.lib.utils.showToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.cmmagnify.R
import com.model.base.base.BaseFragment

/**
 * The "my" tab: about, clean cache, feedback and the two policy pages.
 */
@Route(path = "/mine/MineFragment")
class MineFragment : BaseFragment<MainSettingBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): MainSettingBinding = MainSettingBinding.inflate(inflater)

    override fun init() {
        viewBinding.run {
            aboutUsView.setOnClickListener { startActivity(Intent(activity, AboutActivity::class.java)) }
            cleanCacheView.setOnClickListener { cleanCache() }
            feedbackView.setOnClickListener { startActivity(Intent(activity, FeedbackActivity::class.java)) }
            // requireActivity throws if the fragment is detached when the click arrives.
            privacyLinkView.setOnClickListener { PolicyNavigator.openPrivacyPolicy(requireActivity()) }
            termsView.setOnClickListener { PolicyNavigator.openUserAgreement(requireActivity()) }
        }
    }

    private fun cleanCache() {
        val context = requireContext()
        // Deletes each folder's contents but keeps the folders; a missing external cache or a
        // failed listing skips that folder.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        // The toast shows even if some deletes failed, since their results are not checked.
        getString(R.string.setting_clean_cache_done).showToast()
    }
}
