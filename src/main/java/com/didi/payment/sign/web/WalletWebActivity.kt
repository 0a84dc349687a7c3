/*
 * Shows one web page inside the activity: onCreate builds a WebView, reads the address from the
 * EXTRA_URL extra that WalletWebActivityIntent writes, and closes the screen when no address was
 * given, while onDestroy releases the view.
 */
package com.didi.payment.sign.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 钱包网页：在页内打开 Intent 带来的地址
 */
class WalletWebActivity : Activity() {

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val url = intent.getStringExtra(WalletWebActivityIntent.EXTRA_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }
}
