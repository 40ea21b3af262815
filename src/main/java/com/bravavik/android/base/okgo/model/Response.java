/*
 * Immutable pair of a status code and a typed body.
 */
package com.bravavik.android.base.okgo.model;

/**
 * 请求结果
 */
public class Response<T> {
    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
