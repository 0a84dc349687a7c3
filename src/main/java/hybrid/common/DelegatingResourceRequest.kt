/*
 * Wraps a WebResourceRequest and forwards every getter to it, so URL, method, headers, body,
 * payload and the gesture, main-frame and redirect flags all read through to the wrapped request.
 */
package hybrid.common

import android.net.Uri
import hybrid.request.RequestPayload

class DelegatingResourceRequest(private val delegate: WebResourceRequest) : WebResourceRequest {
    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun getBody(): String? {
        return delegate.getBody()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

    override fun getPayload(): RequestPayload? {
        return delegate.getPayload()
    }

    /**
     * getHeaders and getRequestHeaders call separate delegate methods; each result, null included,
     * is returned as it is.
     */
    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

}
