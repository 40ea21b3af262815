/*
 * Collects query parameters, builds a GET call on the shared OkGo client and hands the outcome
 * back on the main thread. The outcome is wrapped as Response or Response2, as chosen by the
 * response2 flag at construction. Every outcome, including an unparsable URL, a network failure or
 * an unreadable body, ends in exactly one deliver call.
 */
package com.bravavik.android.base.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.okgo.model.Response2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求：参数拼在地址上，结果在主线程回调
 */
public class GetRequest {
    /**
     * Bound to the main looper, so every result posted through deliver reaches the callback on the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final boolean response2;
    /**
     * Insertion-ordered, so query parameters appear in the order they were added.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url, boolean response2) {
        this.url = url;
        this.response2 = response2;
    }

    /**
     * Skips entries whose key or value is null; a repeated key keeps its first position but takes
     * the newer value.
     */
    public GetRequest params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        // A string that HttpUrl cannot parse, such as one without an http or https scheme, makes
        // no network call and reaches onError with code -1 and a null body.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliver(callback, -1, null, false);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // addQueryParameter encodes the value and appends it after any query string already
            // present in url.
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        OkGo.client().newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body;
                try {
                    // Reading the body can fail partway; that case closes the response and is
                    // reported like a network failure, with code -1.
                    body = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    response.close();
                    deliver(callback, -1, null, false);
                    return;
                }
                // ok is true only for 2xx codes; any other status still carries its body, but to
                // onError.
                deliver(callback, response.code(), body, response.isSuccessful());
                response.close();
            }
        });
    }

    /**
     * With no callback the result is dropped; otherwise response2 picks the wrapper type and ok
     * picks onSuccess or onError.
     */
    private void deliver(final StringCallback callback, final int code, final String body, final boolean ok) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response2) {
                    Response2<String> r = new Response2<>(code, body);
                    if (ok) callback.onSuccess(r); else callback.onError(r);
                } else {
                    Response<String> r = new Response<>(code, body);
                    if (ok) callback.onSuccess(r); else callback.onError(r);
                }
            }
        });
    }
}
