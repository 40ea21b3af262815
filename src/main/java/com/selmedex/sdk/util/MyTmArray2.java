/*
 * Delegates every client and server certificate check, and the list of accepted issuers, to the
 * platform's default X509 trust manager, so HTTPS connections using it trust exactly what the
 * system trust store trusts.
 */
package com.selmedex.sdk.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 按系统信任的证书校验（HttpTask2 的 https 请求用）
 */
class MyTmArray2 implements X509TrustManager {

    /**
     * Built once per instance by the field initializer, so any failure to obtain the system
     * manager is thrown from the constructor.
     */
    private final X509TrustManager system = systemTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        system.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        system.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return system.getAcceptedIssuers();
    }

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust store.
            factory.init((KeyStore) null);
            // Takes the first manager the factory returns and casts it to X509TrustManager.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
