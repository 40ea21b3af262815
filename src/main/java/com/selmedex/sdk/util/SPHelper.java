/*
 * Stores and reads values in a private SharedPreferences file, choosing the typed call from the
 * value's runtime type when writing and from the default's type when reading.
 */
package com.selmedex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，按默认值的类型读
 */
public class SPHelper {

    private static final String FILE_NAME = "selmedex_sdk_sp";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, Double included, is stored as its toString text.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, while the in-memory value is visible at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Reads must use a default of the type the value was written with: put(ctx, "k", 1.5)
        // stores "1.5", so get(ctx, "k", 0.0) returns the String "1.5", and reading an int key
        // with a Long default throws ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
