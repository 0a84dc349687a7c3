/*
 * Verifies that the SSL factory pins a single PEM certificate. Its trust manager lists only that
 * certificate as an accepted issuer, accepts a chain made of it, and throws CertificateException
 * for a different one. pem reads test resources under /cert/ as ASCII text. An empty or malformed
 * PEM parses to null, and a factory built from an empty PEM rejects even the certificate that is
 * otherwise pinned.
 */
package cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

@RunWith(RobolectricTestRunner.class)
public class TrustedSslFactoryTest {

    private static String pem(String name) throws Exception {
        // try-with-resources closes the resource stream once it has been read.
        try (InputStream in = TrustedSslFactoryTest.class.getResourceAsStream("/cert/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
    }

    @Test
    public void factoryTrustsOnlyThePinnedCertificate() throws Exception {
        X509Certificate pinned = TrustedSslFactory.parseCertificate(pem("pinned.pem"));
        X509Certificate other = TrustedSslFactory.parseCertificate(pem("other.pem"));
        TrustedSslFactory factory = new TrustedSslFactory(pem("pinned.pem"));

        assertNotNull(factory.getSslSocketFactory());
        assertArrayEquals(new X509Certificate[]{pinned}, factory.trustManager.getAcceptedIssuers());
        // Returning without an exception means the chain is trusted; rejection is detected through
        // the catch below.
        factory.trustManager.checkServerTrusted(new X509Certificate[]{pinned}, "RSA");
        try {
            factory.trustManager.checkServerTrusted(new X509Certificate[]{other}, "RSA");
            fail("other certificate trusted");
        } catch (CertificateException expected) {
        }
    }

    @Test
    public void emptyOrBadPemGivesNoCertificateAndTrustsNothing() throws Exception {
        assertNull(TrustedSslFactory.parseCertificate(""));
        assertNull(TrustedSslFactory.parseCertificate("not a certificate"));
        // Built from an empty PEM, the factory has nothing pinned, so every chain must be refused.
        TrustedSslFactory factory = new TrustedSslFactory("");
        try {
            factory.trustManager.checkServerTrusted(
                    new X509Certificate[]{TrustedSslFactory.parseCertificate(pem("pinned.pem"))}, "RSA");
            fail("trusted without a pinned certificate");
        } catch (CertificateException expected) {
        }
    }
}
