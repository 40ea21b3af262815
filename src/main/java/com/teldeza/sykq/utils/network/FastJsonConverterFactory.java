/*
 * Supplies Retrofit converters that parse response bodies with fastjson into the method's declared
 * type and hand request bodies to FastJsonRequestBodyConverter.
 */
package com.teldeza.sykq.utils.network;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 fastjson 转换器：请求体经 FastJsonRequestBodyConverter，响应体解析为接口声明的类型
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            // Reads the whole body into a string and parses it as the declared Type, which keeps
            // generic types; the finally closes the body even when parsing throws.
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return JSON.parseObject(value.string(), type);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // A converter is returned for every type in both directions, and Retrofit uses the first
        // factory that returns one, so factories added after this one are not consulted.
        return new FastJsonRequestBodyConverter<>(null);
    }
}
