/*
 * Installs a default WebViewClient during construction, which makes the WebView load navigations
 * itself; a caller that later assigns its own client replaces this behaviour.
 */
package com.alvaza.cmmagnify.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView that opens links inside itself instead of handing them to a browser.
 */
class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        webViewClient = WebViewClient()
    }
}
