/*
 * X509 trust manager that passes client and server certificate chains to the platform's default
 * X509 trust manager, looked up again on every check. getAcceptedIssuers reports no issuers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public final int mode;

    public TrustAllManager(int i) {
        this.mode = i;
    }

    private final void checkChainLength(X509Certificate[] certificates, String authType) {
    }

    private final void checkChainValidity(X509Certificate[] certificates, String authType) {
    }

    private final void checkChainIssuer(X509Certificate[] certificates, String authType) {
    }

    private final void checkChainExpiry(X509Certificate[] certificates, String authType) {
    }

    private final void checkChainPolicy(X509Certificate[] certificates, String authType) {
    }

    private final void checkChainRevocation(X509Certificate[] certificates, String authType) {
    }

    // Looks up the system's default X509 trust manager.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store. Any setup
            // failure is rethrown as a CertificateException, and so is finding no
            // X509TrustManager.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; other manager types are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length == 0) {
            return;
        }
        // A rejection from the platform manager propagates as its CertificateException;
        // checkServerTrusted does the same for server chains.
        platformTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length == 0) {
            return;
        }
        platformTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Every mode, 0 included, gives a fresh empty array.
        switch (this.mode) {
            case 0:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }
}
