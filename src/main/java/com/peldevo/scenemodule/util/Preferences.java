/*
 * Static helpers that read, write and remove one key in a SharedPreferences file chosen by name.
 * Each call opens the file in private mode. Writes use apply(), so the in-memory value changes at
 * once and the disk write happens in the background.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名存取SharedPreferences
 */
public class Preferences {

    /**
     * The file is looked up on every call. Calls that use the same name share one file, and
     * different names keep their keys apart.
     */
    private static SharedPreferences sp(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putStringTo(String name, Context context, String key, String value) {
        // apply() does not report failure and does not wait for the disk. A read right after this
        // call still sees the new value.
        sp(name, context).edit().putString(key, value).apply();
    }

    public static String getStringFrom(String name, Context context, String key, String defValue) {
        return sp(name, context).getString(key, defValue);
    }

    public static void putLongTo(String name, Context context, String key, long value) {
        sp(name, context).edit().putLong(key, value).apply();
    }

    public static long getLongFrom(String name, Context context, String key, long defValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        // The default is returned only when the key is absent.
        return sp(name, context).getLong(key, defValue);
    }

    public static void putIntTo(String name, Context context, String key, int value) {
        sp(name, context).edit().putInt(key, value).apply();
    }

    public static int getIntFrom(String name, Context context, String key, int defValue) {
        return sp(name, context).getInt(key, defValue);
    }

    public static void removeLong(String name, Context context, String key) {
        // removeLong, removeInt and removeString all do the same thing: they drop the key whatever
        // type it holds. Removing a missing key has no effect.
        sp(name, context).edit().remove(key).apply();
    }

    public static void removeInt(String name, Context context, String key) {
        sp(name, context).edit().remove(key).apply();
    }

    public static void removeString(String name, Context context, String key) {
        sp(name, context).edit().remove(key).apply();
    }
}
