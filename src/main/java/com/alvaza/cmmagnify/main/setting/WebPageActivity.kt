/*
 * Shows a titled web page whose title and URL arrive as intent extras built by newIntent.
 */
package com.alvaza.cmmagnify.main.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.ui.binding.WebViewBinding
import com.model.base.base.BaseActivity

/**
 * A web page (the policy pages): the title in the toolbar and the page at [EXTRA_URL].
 */
class WebPageActivity : BaseActivity<WebViewBinding>() {

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        /**
         * PolicyNavigator builds its intents here.
         */
        fun newIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebPageActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
    }

    override fun initViewBinding(inflater: LayoutInflater): WebViewBinding = WebViewBinding.inflate(inflater)

    override fun init() {
        // A missing title extra leaves the toolbar title null.
        viewBinding.titleToolbar.setTitle(intent.getStringExtra(EXTRA_TITLE))
        // Without a URL extra, the web view loads nothing.
        intent.getStringExtra(EXTRA_URL)?.let { viewBinding.webView.loadUrl(it) }
    }
}
