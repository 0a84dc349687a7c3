/*
 * Wraps a WebResourceResponse2 and holds no state of its own beyond that reference, so each read
 * reflects the wrapped response's current values and each write lands on it directly.
 */
package hybrid.common

import java.io.InputStream

/** Forwards every call to [delegate]. */
class ResponseDelegate(private val delegate: WebResourceResponse2) : WebResourceResponse2 {
    /**
     * The reason phrase is non-null on this setter, unlike the nullable value getReasonPhrase
     * returns.
     */
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    /**
     * Returns the wrapped response's tag, so wrapper and wrapped report the same tag.
     */
    override fun getTag(): Any? {
        return delegate.getTag()
    }

    /**
     * A null mime type is passed on unchanged; how null is handled is up to the wrapped response.
     */
    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }
}
