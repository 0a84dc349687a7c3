/*
 * Passes hybrid web view callbacks along a linked list of clients, so each link can handle an
 * event or hand it on. Every hook forwards its own arguments unchanged to the next client and
 * returns that client's answer. A subclass overrides a hook to act on it, and can call super to
 * keep the event moving down the chain. When there is no next client, Boolean hooks return false,
 * response hooks return null and the other hooks do nothing.
 */
package app.hybrid.web

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import webview.HybridWebView
import hybrid.common.FileChooser
import hybrid.common.JsPromptResult
import hybrid.common.JsResult
import hybrid.common.RenderProcessGoneDetail
import hybrid.common.ValueReceiver
import hybrid.common.WebResourceError2
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2

abstract class ChainWebClient {
    /**
     * Public and mutable, so a link can also be set or cleared directly; null marks the end of the
     * chain.
     */
    var next: ChainWebClient? = null

    private val TAG = "FunctionItem"

    /**
     * Replaces any earlier link rather than appending. For a chain A to B to C, call a.chain(b)
     * and then b.chain(c); calling a.chain(c) afterwards would drop b from the chain.
     */
    fun chain(next: ChainWebClient) {
        this.next = next
    }

    open fun onShowFileChooser(
        view: HybridWebView?,
        filePathCallback: ValueReceiver<Array<Uri>>?,
        fileChooserParams: FileChooser?
    ): Boolean {
        // A false answer from the end of the chain means no client took over showing the file
        // chooser.
        return next?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: false
    }

    open fun openFileChooser(
        valueReceiver: ValueReceiver<Uri>,
        acceptType: String?,
        capture: String?
    ) {
        // The elvis with Unit only gives the expression a type; an empty chain simply does
        // nothing.
        return next?.openFileChooser(valueReceiver, acceptType, capture) ?: Unit
    }

    open fun shouldInterceptRequestUrl(view: HybridWebView?, url: String?): WebResourceResponse2? {
        // A null result from the end of the chain means no link supplied a response for this URL.
        // This hook and shouldInterceptRequest are forwarded separately, so overriding one does
        // not affect the other.
        return next?.shouldInterceptRequestUrl(view, url)
    }

    open fun onJsConfirm(
        view: HybridWebView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }

    open fun onJsAlert(
        view: HybridWebView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsAlert(view, url, message, result) ?: false
    }

    open fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(message) ?: false
    }

    open fun onPageStarted(view: HybridWebView?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }

    open fun onLoadResource(view: HybridWebView?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onReceivedError(view: HybridWebView?, errorCode: Int, description: String?, failingUrl: String?) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }

    open fun onReceivedTitle(view: HybridWebView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun shouldInterceptRequest(
        view: HybridWebView?,
        request: WebResourceRequest?
    ): WebResourceResponse2? {
        return next?.shouldInterceptRequest(view, request)
    }

    open fun onPageFinished(view: HybridWebView?, url: String?) {
        next?.onPageFinished(view, url)
    }

    open fun onReceivedHttpError(
        view: HybridWebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse2
    ) {
        next?.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * This hook and shouldOverrideUrl are forwarded separately, so a client that should catch
     * every navigation needs to override both.
     */
    open fun shouldOverrideRequest(view: HybridWebView?, request: WebResourceRequest): Boolean {
        return next?.shouldOverrideRequest(view, request) ?: false
    }

    open fun onProgressChanged(view: HybridWebView?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }

    open fun onReceivedRequestError(view: HybridWebView?, request: WebResourceRequest, error: WebResourceError2) {
        next?.onReceivedRequestError(view, request, error)
    }

    open fun onJsPrompt(
        view: HybridWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        // Like the other Boolean hooks, an empty chain answers false here, so a prompt that
        // reaches the end is left to the default handling.
        return next?.onJsPrompt(view, url, message, defaultValue, result) ?: false
    }

    /**
     * An empty chain returns false, so the render process loss is left unhandled.
     */
    open fun onRenderProcessGone(view: HybridWebView?, detail: RenderProcessGoneDetail): Boolean {
        return next?.onRenderProcessGone(view, detail) ?: false
    }

    open fun shouldOverrideUrl(view: HybridWebView?, url: String?): Boolean = next?.shouldOverrideUrl(view, url) ?: false
}
