/*
 * Ties page loading to error display and a white-screen check by intercepting the chained web
 * client callbacks. Console messages and HTTP errors go to ErrorPageHelper, and any exception it
 * throws is caught so the chain still continues. When a page finishes, a script is injected that
 * notifies the page's whiteCheck object once the DOM is ready. Progress updates drive the
 * indicator and the optional delegate. The first time progress reaches 100, a white-screen check
 * is scheduled one second later. Request errors hide the indicator and are passed on only for the
 * main frame.
 */
package norvitra

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import delegate.WebDelegate
import errorpage.ErrorPageHelper
import com.didi.sdk.tools.utils.ThreadUtils
import indicator.WebIndicator
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import logging.HybridLog
import app.hybrid.web.ChainWebClient
import hybrid.common.WebResourceError2 as WebResourceError
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import webview.HybridWebView

/**
 * [智滴错误页处理相关逻辑]
 */
open class ErrorWebViewClient(
    private val webView: HybridWebView?,
    private val webIndicator: WebIndicator,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : ChainWebClient() {

    private val TAG: String = "ErrorViewItem"
    /**
     * Set once, at the first 100% progress, and never reset, so each client instance schedules the
     * white-screen check at most once.
     */
    private val isChecked = AtomicBoolean(false)

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        // The helper call is wrapped so that a failure while showing the message cannot stop the
        // super call below.
        try {
            if (consoleMessage != null) {
                webView?.let {
                    ErrorPageHelper.showConsoleMessage(webView, consoleMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedHttpError(
        webView: HybridWebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse2
    ) {
        try {
            if (webView != null) {
                ErrorPageHelper.showHttpError(webView, request, errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onReceivedHttpError(webView, request, errorResponse)
    }


    override fun onPageFinished(webView: HybridWebView?, url: String?) {
        // add DOMContentLoaded listener.
        HybridLog.d("WhiteCheckUtil", "javascript add DomContentLoaded event listener")

        // The script calls the handler at once if readyState is already complete, and otherwise
        // waits for DOMContentLoaded. If bridgeInvoker is null, nothing is injected.
        webView?.bridgeInvoker?.execute(
            "javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }" +
                "if (document.readyState === 'complete') { onExportPageLoaded(); } else { " +
                "document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }"
        )
        super.onPageFinished(webView, url)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(webView: HybridWebView?, newProgress: Int) {
        // The as? cast gives null when the extra data is missing or of another type, and the
        // delegate calls below are then skipped.
        val delegate = webView?.getExtraData("webDelegate") as? WebDelegate
        // A value such as 40 shows the indicator at 40. Only exactly 100 or more hides and resets
        // it.
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.progress = newProgress
            delegate?.onProgressStarted()
            HybridLog.d(TAG, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.reset()
            delegate?.onProgressFinished(webView)
            if (isChecked.compareAndSet(false, true)) {
                // The URL is read when loading completes, not when the delayed task runs.
                val url = webView?.originalUrl
                webView?.let {
                    // run the white-screen check one second after loading completes
                    ThreadUtils.mainExecutor
                        .schedule(
                            { ->
                                val checker =
                                    webView.getExtraData("whiteChecker") as? WhiteCheckUtil
                                // The checker is looked up inside the task, so it reflects the
                                // extra data present one second after completion.
                                HybridLog.d("WhiteCheckUtil", "$checker")
                                checker?.check(
                                    webView, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED,
                                    url, fusionRuntimeInfo
                                )
                            },
                            1000,
                            TimeUnit.MILLISECONDS
                        )
                }
            }
        }
        super.onProgressChanged(webView, newProgress)
    }

    override fun onReceivedRequestError(
        webView: HybridWebView?,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        HybridLog.e(javaClass.name + "  onReceivedError " + request.getUrl())
        webIndicator.visibility = View.GONE
        // Errors for sub-resources, such as a failed image, only hide the indicator, and super is
        // not called for them.
        if (request.isForMainFrame()) {
            // 如果是一级页面的错误，需要展示错误页面
            super.onReceivedRequestError(webView, request, error)
        }
    }


}
