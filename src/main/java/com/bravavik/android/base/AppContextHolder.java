/*
 * Holds one process-wide Context that the SDK's static helpers read, so init must run before any
 * of them.
 */
package com.bravavik.android.base;

import android.content.Context;

/**
 * 保存SDK的应用上下文
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        // Prefers the application context so no Activity is held, and falls back to the given
        // context when that is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
