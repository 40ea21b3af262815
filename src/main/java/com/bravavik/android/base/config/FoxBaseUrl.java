/*
 * Builds the ad service URLs from a base that a system property can override, with DEFAULT_BASE as
 * the fallback; BASE_SDK_URL_GG_INFO is fixed once, when the class loads, while adUrl and logUrl
 * read the property again on each call.
 */
package com.bravavik.android.base.config;

/**
 * 广告服务地址，系统属性 fox.base.url 可以改指
 */
public class FoxBaseUrl {
    public static final String PROPERTY = "fox.base.url";
    public static final String DEFAULT_BASE = "https://fox.example/";

    // 应用包信息，后接广告id
    public static final String BASE_SDK_URL_GG_INFO = base() + "api/gg/info?id=";

    public static String base() {
        String url = System.getProperty(PROPERTY, DEFAULT_BASE);
        return url.endsWith("/") ? url : url + "/";
    }

    // 取广告
    public static String adUrl() {
        return base() + "index/serving";
    }

    // 埋点日志
    public static String logUrl() {
        return base() + "log/dsm";
    }
}
