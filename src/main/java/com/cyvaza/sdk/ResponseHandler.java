/*
 * Callback base for HttpClient.post that finds its body type R by reflection on the subclass's
 * generic superclass.
 */
package com.cyvaza.sdk;

import android.support.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 应答处理，正文按子类声明的类型R解析，解析失败时为null
 *
 * @param <R> 应答正文类型
 * @param <D> 数据类型
 */
public abstract class ResponseHandler<R, D> {

    public Type getResultType() {
        // This works only when a subclass names R directly, e.g. new
        // ResponseHandler<HttpResult<X>, X>(){}. A raw subclass makes the ParameterizedType cast
        // throw.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract R onResponse(@NonNull HttpResponse response, R resp);
}
