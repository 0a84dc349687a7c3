/*
 * Logs WebView console messages and, when the main page gets an HTTP error, replaces it with a
 * simple inline error page. showHttpError skips subresources and codes below 400, logs the
 * failure, then loads the HTML that errorHtml builds.
 */
package errorpage

import android.webkit.WebView
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import logging.HybridLog
import webview.HybridWebView

/**
 * 错误页：主页面的 HTTP 错误（状态码 >= 400）换成错误页展示，控制台消息写入日志。
 */
object ErrorPageHelper {
    private const val TAG = "ErrorPageHelper"

    fun showConsoleMessage(webView: HybridWebView, message: IConsoleMessage) {
        HybridLog.d(TAG, "console ${webView.originalUrl}: $message")
    }

    fun showHttpError(webView: HybridWebView, request: WebResourceRequest, response: WebResourceResponse2) {
        val code = response.getStatusCode()
        // For example, a 404 on an image request is ignored, a 404 on the main frame shows the
        // error page, and a 399 on the main frame is ignored.
        if (!request.isForMainFrame() || code < 400) {
            return
        }
        // The page is loaded only when the view is a platform WebView; otherwise only this log
        // entry remains.
        HybridLog.e("$TAG http error $code for ${request.getUrl()}")
        (webView.view as? WebView)?.loadDataWithBaseURL(
            null, errorHtml(code, response.getReasonPhrase()), "text/html", "utf-8", null
        )
    }

    /**
     * A null reason leaves just the code, so 500 gives "500 ".
     */
    fun errorHtml(code: Int, reason: String?): String =
        "<html><body><h3>页面加载失败</h3><p>$code ${reason ?: ""}</p></body></html>"
}
