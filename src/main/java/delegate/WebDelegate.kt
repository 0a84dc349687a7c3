package delegate

import webview.HybridWebView

/**
 * 页面加载进度的宿主回调，放在 WebView 的附加数据 "webDelegate" 中。
 */
interface WebDelegate {
    fun onProgressStarted()

    fun onProgressFinished(webView: HybridWebView?)
}
