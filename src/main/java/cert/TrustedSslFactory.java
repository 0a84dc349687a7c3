package cert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Builds an {@link SSLSocketFactory} whose trust manager is created from the X.509 certificate
 * provided as a PEM-encoded string.
 */
public class TrustedSslFactory {

    /**
     * The pinned manager is the only trust manager given to this context, so the platform's
     * default trust store is never consulted.
     */
    public final SSLSocketFactory sslSocketFactory;
    public final PinnedTrustManager trustManager;

    /**
     * Creates the factory from a certificate stored as a PEM string.
     */
    public TrustedSslFactory(String certificatePem)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate certificate = parseCertificate(certificatePem);
        this.trustManager = new PinnedTrustManager(certificate);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // provider choose its default.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        this.sslSocketFactory = sslContext.getSocketFactory();
    }

    /**
     * Parses the provided PEM-encoded certificate string into an {@link X509Certificate} instance.
     * Returns null for a blank or unparsable string.
     */
    public static X509Certificate parseCertificate(String certificatePem) {
        if (certificatePem == null || certificatePem.trim().isEmpty()) {
            return null;
        }
        InputStream stream = new ByteArrayInputStream(certificatePem.getBytes());
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // generateCertificate reads a single certificate, so only the first block of a
            // multi-certificate PEM is used.
            return (X509Certificate) certificateFactory.generateCertificate(stream);
        } catch (Exception e) {
            // Any failure, including a ClassCastException from the cast above, is printed and
            // turned into the null return below.
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Returns the {@link SSLSocketFactory} built in the constructor.
     */
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }
}
