// Stand-in for OkGo's com.lzy.okgo.request.PostRequest: a form-encoded POST.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Always form-encoded; OkGo's PostRequest can also post JSON or files.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(url).post(body.build()).build();
    }
}
