/*
 * Builds the hybrid WebView that a container uses for a given context.
 */
package viewfactory

import android.content.Context
import webview.HybridWebView

/**
 * 创建容器所用的 WebView。
 */
interface WebViewFactory {
    fun createWebView(context: Context): HybridWebView
}
