/*
 * Declares how a component can answer a web resource request in place of the network. The current
 * form receives a Chain, which gives the current request and can pass a request on for a response;
 * the older hook takes the view and request directly.
 */
package app.resourcecache

import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import resource.InterceptedResponse
import resource.ResourceRequest as Request
import webview.HybridWebView
import java.io.IOException

interface Interceptor {

    @Throws(IOException::class)
    fun intercept(chain: Chain): InterceptedResponse?

    @Deprecated(
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        level = kotlin.DeprecationLevel.WARNING,
        replaceWith = kotlin.ReplaceWith(
            expression = "intercept(chain: Chain)",
        )
    )
    /**
     * Returns null by default, so an implementer that overrides only intercept never answers
     * callers that still use this hook.
     */
    fun interceptLegacy(view: HybridWebView?, resourceRequest: WebResourceRequest?): WebResourceResponse2? {

        return null
    }

    interface Chain {

        /** The current request. */
        fun request(): Request

        /** Passes [request] on and returns the resulting response, if any. */
        @Throws(Exception::class)
        fun proceed(request: Request): InterceptedResponse?
    }
}
