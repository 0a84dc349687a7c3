/*
 * Engine-neutral view of a resource request: url, method, headers, body or payload, and
 * main-frame, gesture and redirect flags.
 */
package hybrid.common

import android.net.Uri
import hybrid.request.RequestPayload

/**
 * 容器内的资源请求（与内核无关的请求描述）。
 */
interface WebResourceRequest : Handle {
    fun getRequestHeaders(): Map<String, String>?
    fun getBody(): String?
    fun hasGesture(): Boolean
    fun getPayload(): RequestPayload?
    fun getHeaders(): Map<String, String>?
    fun isForMainFrame(): Boolean
    fun getMethod(): String?
    fun getUrl(): Uri?
    fun isRedirect(): Boolean
}
