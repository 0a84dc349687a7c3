/*
 * Returns a pooled web view rebound to the caller's context, or a new one wrapped in a
 * MutableContextWrapper, the type the reuse path rebinds.
 */
package webview

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import logging.HybridLog
import webview.HybridWebView
import viewfactory.WebViewFactory
import webpool.WebViewPool

open class FusionWebViewFactory : WebViewFactory {
    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): HybridWebView {
        val webView = WebViewPool.pool.acquire()
        val wrapper = webView?.view?.context
        // A pooled view whose context is not a MutableContextWrapper keeps its previous context.
        if(wrapper is MutableContextWrapper){
            wrapper.setBaseContext(context)
        }
        HybridLog.d(TAG, "web pool is hit ${webView != null}")
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
