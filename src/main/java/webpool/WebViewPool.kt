/*
 * Keeps a small shared queue of WebViews for reuse: acquire removes the head, and release adds a
 * view back when there is room.
 */
package webpool

import webview.HybridWebView
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 预创建 WebView 的复用池：acquire 取出一个（池空时为 null），release 放回。
 */
object WebViewPool {
    @JvmStatic
    val pool = Pool()

    class Pool(private val maxSize: Int = 2) {
        private val views = ConcurrentLinkedQueue<HybridWebView>()

        fun acquire(): HybridWebView? = views.poll()

        fun release(webView: HybridWebView): Boolean {
            // Refuses a view when the pool already holds maxSize views (2 by default) or already
            // contains this one; with 2 views pooled, a third release returns false.
            if (views.size >= maxSize || views.contains(webView)) {
                return false
            }
            return views.offer(webView)
        }

        fun size(): Int = views.size
    }
}
