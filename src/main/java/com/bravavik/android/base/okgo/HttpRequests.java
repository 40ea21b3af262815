package com.bravavik.android.base.okgo;

import com.bravavik.android.base.okgo.request.a_2;

/**
 * 以 Response2 回调的请求
 */
public class HttpRequests {
    public static a_2 get(String url) {
        return new a_2(url, true);
    }
}
