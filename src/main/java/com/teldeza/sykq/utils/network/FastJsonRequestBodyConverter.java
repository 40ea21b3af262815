/*
 * Serializes each outgoing Retrofit request object to JSON bytes with fastjson and wraps them in
 * an OkHttp body labelled as UTF-8 JSON. The optional serialize config and feature flags given at
 * construction decide, on every call to convert, which fastjson overload is used.
 */
package com.teldeza.sykq.utils.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType
            .parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    /**
     * Calling this with no features still passes an empty array, not null, so convert then takes
     * the branch that uses features.
     */
    FastJsonRequestBodyConverter(SerializeConfig config, SerializerFeature... features) {
        this.serializeConfig = config;
        this.serializerFeatures = features;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content;
        // Picks the overload that matches whichever of config and features are non-null; when both
        // are null, fastjson's defaults apply.
        if (serializeConfig != null) {
            if (serializerFeatures != null){
                content = JSON.toJSONBytes(value , serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value , serializeConfig);
            }
        } else if (serializerFeatures != null) {
            content = JSON.toJSONBytes(value , serializerFeatures);
        }else {
            content = JSON.toJSONBytes(value);
        }
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
