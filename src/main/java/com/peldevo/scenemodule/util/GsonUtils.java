/*
 * Shared Gson instance for parsing and serializing.
 */
package com.peldevo.scenemodule.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * json转对象，解析失败返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Any parse exception is caught and logged with its input, so callers must check for null.
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("json解析失败: " + json);
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
