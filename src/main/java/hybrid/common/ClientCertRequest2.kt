/*
 * Describes a pending client certificate request: it exposes the accepted key types, principals,
 * host and port, and is settled by cancel, proceed or ignore.
 */
package hybrid.common

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest2 : Handle {
    fun getKeyTypes(): Array<String?>?

    fun getPrincipals(): Array<Principal?>?

    fun getHost(): String?

    fun getPort(): Int

    fun cancel()

    /**
     * Takes both the private key and its certificate chain, and either may be null.
     */
    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    fun ignore()
}
