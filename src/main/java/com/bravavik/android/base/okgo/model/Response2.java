/*
 * Adds no state; it is a distinct type that selects StringCallback's Response2 overloads.
 */
package com.bravavik.android.base.okgo.model;

/**
 * HttpRequests 的请求结果
 */
public class Response2<T> extends Response<T> {
    public Response2(int code, T body) {
        super(code, body);
    }
}
