/*
 * Engine-neutral response returned to the web engine. It carries status and reason, MIME type,
 * encoding, headers and a body stream, each readable and settable.
 */
package hybrid.common

import java.io.InputStream

/**
 * 容器返回给内核的资源响应。
 */
interface WebResourceResponse2 : Handle {
    fun setStatus(statusCode: Int, reasonPhrase: String)
    fun setMimeType(mimeType: String?)
    fun getHeaders(): Map<String, String>?
    fun setData(data: InputStream?)
    fun getReasonPhrase(): String?
    fun getMimeType(): String?
    fun getEncoding(): String?
    fun setHeaders(headers: Map<String, String>?)
    fun getData(): InputStream?
    fun getStatusCode(): Int
    fun setEncoding(encoding: String?)
}
