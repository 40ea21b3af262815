/*
 * Builds GET requests whose callbacks receive Response2 wrappers instead of Response.
 */
package com.bravavik.android.base.okgo;

import com.bravavik.android.base.okgo.request.GetRequest;

/**
 * 以 Response2 回调的请求
 */
public class HttpRequests {
    public static GetRequest get(String url) {
        return new GetRequest(url, true);
    }
}
