/*
 * An X509TrustManager whose client and server checks follow the same single rule;
 * getAcceptedIssuers reports just the pinned certificate, or an empty array when there is none.
 */
package cert;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 只信任一张固定证书的 TrustManager：服务端证书链中须含有这张证书（且在有效期内），否则拒绝；
 * 没有证书时什么都不信任。
 */
public class PinnedTrustManager implements X509TrustManager {

    private final X509Certificate pinned;

    public PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkServerTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        // A null or empty chain falls through to the rejection below.
        if (chain != null) {
            // Position in the chain does not matter; the first certificate equal to the pin ends
            // the search.
            for (X509Certificate certificate : chain) {
                if (pinned.equals(certificate)) {
                    // An expired or not-yet-valid pin throws a subclass of CertificateException
                    // here, so the chain is rejected.
                    pinned.checkValidity();
                    return;
                }
            }
        }
        throw new CertificateException("certificate is not pinned");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}
