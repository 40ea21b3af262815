/*
 * Key-value storage kept in one private SharedPreferences file. The file is reached through the
 * application context, so any context opens the same file, and every value is held as a string.
 */
package com.cyvaza.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sdk本地存储
 */
public class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("cyvaza_h5game", Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key) {
        return readOrDefault(context, key, null);
    }

    public static String readOrDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void write(Context context, String key, Object value) {
        // Values pass through String.valueOf, so numbers come back as text. A null value is put as
        // null, which SharedPreferences treats as removing the key, and apply writes
        // asynchronously.
        prefs(context).edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
