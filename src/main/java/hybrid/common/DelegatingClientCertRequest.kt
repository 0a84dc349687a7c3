/*
 * Wraps another ClientCertRequest2 and forwards each call to it unchanged, so the host, port,
 * principals and key types come from the delegate, as does the cancel, ignore or proceed outcome.
 */
package hybrid.common

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class DelegatingClientCertRequest(private val delegate: ClientCertRequest2, context: Context) : ClientCertRequest2 {
    override fun cancel() {
        delegate.cancel()
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    /**
     * The key and certificate array pass through as given, nulls included, with no checks at this
     * layer.
     */
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.proceed(key, certificates)
    }

    override fun getHost(): String? {
        return delegate.getHost()
    }

    override fun getPrincipals(): Array<Principal?>? {
        return delegate.getPrincipals()
    }

    override fun getPort(): Int {
        return delegate.getPort()
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun ignore() {
        delegate.ignore()
    }

}
