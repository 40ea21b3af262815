/*
 * One static AsyncHttpClient serves every download; downH5 starts a GET and returns the
 * RequestHandle, which the caller can use to cancel it.
 */
package com.teldeza.sykq.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

public class HttpUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 下载文件到临时文件，由handler回调进度与结果
     */
    public static RequestHandle downH5(String url, FileAsyncHttpResponseHandler handler) {
        return client.get(url, handler);
    }
}
