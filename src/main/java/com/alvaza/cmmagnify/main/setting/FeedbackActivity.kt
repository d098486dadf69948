/*
 * Collects feedback text and a contact and hands them to a mail app as the subject and body of a
 * message.
 */
package com.alvaza.cmmagnify.main.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import app.magnify.AppConstants
import app.ui.binding.SuggestBinding
import cm.lib.utils.showToast
import com.alvaza.cmmagnify.R
import com.model.base.base.BaseActivity

/**
 * Feedback: the description and contact go to an email app, addressed to the feedback mailbox.
 */
class FeedbackActivity : BaseActivity<SuggestBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): SuggestBinding = SuggestBinding.inflate(inflater)

    override fun init() {
        viewBinding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        val describe = viewBinding.describeEdit.text.toString().trim()
        // Only the description is required; blank input shows a toast and keeps the screen open.
        if (describe.isEmpty()) {
            getString(R.string.feedback_describe_empty).showToast()
            return
        }
        // An empty contact is allowed; the body then ends with the label alone.
        val contact = viewBinding.connectEdit.text.toString().trim()
        // ACTION_SENDTO with a mailto URI lets only mail apps answer.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.FEEDBACK_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title))
            .putExtra(Intent.EXTRA_TEXT, describe + "\n" + getString(R.string.feedback_contact_label) + contact)
        startActivity(intent)
        // The screen closes as soon as the mail app is launched.
        finish()
    }
}
