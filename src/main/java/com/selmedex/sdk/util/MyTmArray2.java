/*
 * An X509TrustManager whose check methods return without throwing, so no certificate chain is
 * rejected. It lists no accepted issuers.
 */
package com.selmedex.sdk.util;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 信任所有证书（HttpTask2 的 https 请求用）
 */
class MyTmArray2 implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
