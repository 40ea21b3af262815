/*
 * Keeps one lazily built OkHttpClient with 15-second connect and read timeouts, which every
 * GetRequest uses for its call, and creates GET requests that report through Response wrappers.
 */
package com.bravavik.android.base.okgo;

import com.bravavik.android.base.okgo.request.GetRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * SDK的网络请求入口
 */
public class OkGo {
    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls still build only one client.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).build();
        }
        return client;
    }

    // GET 请求
    public static GetRequest get(String url) {
        return new GetRequest(url, false);
    }
}
