/*
 * Base callback for text requests, with one overload pair for Response and one for Response2.
 * Success does nothing and error only logs the status code, so subclasses override what they need.
 */
package com.bravavik.android.base.okgo.callback;

import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.okgo.model.Response2;
import com.bravavik.android.base.util.FoxBaseLogUtils;

/**
 * 文本结果回调，在主线程回调
 */
public abstract class StringCallback {
    public void onSuccess(Response<String> response) {
    }

    public void onError(Response<String> response) {
        // A null response is logged as code -1.
        FoxBaseLogUtils.d("request failed: " + (response != null ? response.code() : -1));
    }

    public void onSuccess(Response2<String> response) {
    }

    public void onError(Response2<String> response) {
        FoxBaseLogUtils.d("request failed: " + (response != null ? response.code() : -1));
    }
}
