/*
 * allowAllSSL builds a TLS context whose only trust manager wraps the platform's default X509
 * manager, and installs that context's socket factory and the platform's host name verifier as the
 * process-wide defaults for HttpsURLConnection. Server chains are passed straight to the wrapped
 * manager, so its verdict stands.
 */
package com.obrera.digitalvrl;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks the server's certificates as the platform's default trust manager
 * does. allowAllSSL makes it the default of HttpsURLConnection (which Volley uses), with the
 * platform's default host name verifier.
 */
public class HttpsTrustManager implements X509TrustManager {
    private static final X509Certificate[] ACCEPTED_ISSUERS = new X509Certificate[]{};
    /**
     * Read when the class loads, before allowAllSSL sets anything, so it holds the verifier that
     * was in effect at that point.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    private final X509TrustManager platform;

    HttpsTrustManager(X509TrustManager platform) {
        this.platform = platform;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return ACCEPTED_ISSUERS;
    }

    public static void allowAllSSL() {
        HttpsURLConnection.setDefaultHostnameVerifier(PLATFORM_VERIFIER);
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificate
            // store.
            factory.init((KeyStore) null);
            SSLContext context = SSLContext.getInstance("TLS");
            // Uses the factory's first trust manager and casts it to X509TrustManager.
            context.init(null, new TrustManager[]{new HttpsTrustManager((X509TrustManager) factory.getTrustManagers()[0])}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            // On any failure the earlier defaults stay installed and the error is only printed.
            e.printStackTrace();
        }
    }
}
