/*
 * Exposes an optional platform WebResourceResponse through the WebResourceResponse2 interface,
 * passing each getter and setter straight to the wrapped object. A null response turns setters
 * into no-ops and getters into null, with the status code reading as -1. Members that handle
 * headers, status and reason phrase need API 21 because the platform calls they forward to were
 * added there.
 */
package hybrid.webkit

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.common.WebResourceResponse2
import java.io.InputStream

class WebResourceResponseAdapter(private val response: WebResourceResponse?): WebResourceResponse2 {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // Status code and reason phrase can only be set together, because the platform has no
        // separate setter for either.
        response?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }
    override fun getTag(): Any? {
        return response
    }

    override fun setMimeType(mimeType: String?) {
        response?.mimeType = mimeType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHeaders(): Map<String, String>? {
        return response?.responseHeaders
    }

    override fun setData(data: InputStream?) {
        response?.data = data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return response?.reasonPhrase
    }

    override fun getEncoding(): String? {
        return response?.encoding
    }

    override fun getMimeType(): String? {
        return response?.mimeType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setHeaders(headers: Map<String, String>?) {
        response?.responseHeaders = headers
    }

    override fun getData(): InputStream? {
        return response?.data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // -1 marks a missing response, since no HTTP status code is negative.
        return response?.statusCode ?: -1
    }

    override fun setEncoding(encoding: String?) {
        response?.encoding = encoding
    }

}
