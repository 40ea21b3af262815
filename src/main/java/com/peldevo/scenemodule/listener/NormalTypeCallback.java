/*
 * Abstract OkGo callback that parses each response body with Gson into clazz; subclasses supply
 * the success handling, and errors are only logged.
 */
package com.peldevo.scenemodule.listener;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.peldevo.scenemodule.util.LogUtil;

import okhttp3.ResponseBody;

/**
 * 把返回的json转成clazz对象的回调
 */
public abstract class NormalTypeCallback<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public NormalTypeCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body yields null instead of an exception, and malformed JSON makes fromJson
        // throw out of this method.
        return body == null ? null : new Gson().fromJson(body.string(), clazz);
    }

    @Override
    public void onError(Response<T> response) {
        LogUtil.e("请求失败: " + response.getException());
    }
}
