/*
 * Static wrapper over one SharedPreferences instance, storing string values by key.
 */
package com.teldeza.sykq.utils;

import android.content.SharedPreferences;

/**
 * 应用的键值存储，由MyApplication初始化
 */
public class SpUtil {

    /**
     * Null until init() runs, so calling find() or saveOrUpdate() before that throws
     * NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(SharedPreferences sharedPreferences) {
        sp = sharedPreferences;
    }

    /**
     * 取值，未保存过时为空串
     */
    public static String find(String key) {
        return sp.getString(key, "");
    }

    public static void saveOrUpdate(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }
}
