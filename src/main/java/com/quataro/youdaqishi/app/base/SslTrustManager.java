/*
 * Delegates every certificate check to the platform's default X509TrustManager. That manager is
 * looked up afresh from TrustManagerFactory on each call, so a change to the device's trusted
 * certificates applies to the next check. A failed lookup comes out as CertificateException, the
 * only checked exception the check methods are allowed to throw.
 */
package com.quataro.youdaqishi.app.base;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for the order WebSocket: checks certificates against the platform's trusted
 * certificates as they are when a connection is checked.
 */
class SslTrustManager implements X509TrustManager {

    final YoudaApplication application;

    SslTrustManager(YoudaApplication application) {
        this.application = application;
    }

    private X509TrustManager platform() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // The factory may return several managers, and the first X509 one is used. If none is
            // X509, the lookup fails with the exception below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new CertificateException("no X509TrustManager");
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platform().getAcceptedIssuers();
        } catch (CertificateException e) {
            // getAcceptedIssuers cannot throw a checked exception, so a failed lookup answers with
            // an empty array instead.
            return new X509Certificate[0];
        }
    }
}
