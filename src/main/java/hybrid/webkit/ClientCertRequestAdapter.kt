/*
 * Wraps an optional platform ClientCertRequest behind the ClientCertRequest2 interface, forwarding
 * each call to it. When the wrapped request is null, actions do nothing and queries return null.
 */
package hybrid.webkit

import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import hybrid.common.ClientCertRequest2
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(21)
class ClientCertRequestAdapter(private val request: ClientCertRequest?) : ClientCertRequest2 {
    @RequiresApi(21)
    override fun cancel() {
        request?.cancel()
    }

    override fun getTag(): Any? {
        // Hands back the platform object itself so callers can reach it directly.
        return request
    }

    @RequiresApi(21)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        request?.proceed(privateKey, chain)
    }

    @RequiresApi(21)
    override fun getHost(): String? {
        return request?.host
    }

    @RequiresApi(21)
    override fun getPrincipals(): Array<Principal?>? {
        return request?.principals
    }

    @RequiresApi(21)
    override fun getPort(): Int {
        // With no wrapped request the port reads as -1, which no real port number can be.
        return request?.port ?: -1
    }

    override fun getKeyTypes(): Array<String?>? {
        return request?.keyTypes
    }

    @RequiresApi(21)
    override fun ignore() {
        request?.ignore()
    }

}
