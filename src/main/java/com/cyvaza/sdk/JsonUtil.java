/*
 * Thin static JSON wrappers over a single Gson instance that is created when the class loads.
 */
package com.cyvaza.sdk;

import com.google.gson.Gson;

/**
 * json工具
 */
public class JsonUtil {
    /**
     * Gson instances are thread-safe, so every caller shares this one.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
