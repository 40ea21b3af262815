/*
 * Debug logging under one fixed tag; appending "" makes a null message print as "null".
 */
package com.bravavik.android.base.util;

import android.util.Log;

/**
 * 日志
 */
public class FoxBaseLogUtils {
    private static final String TAG = "FoxSDK";

    public static void d(String msg) {
        Log.d(TAG, msg + "");
    }
}
