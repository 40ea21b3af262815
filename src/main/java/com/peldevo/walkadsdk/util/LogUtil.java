/*
 * Logs error-level messages under one fixed tag; a null message is logged as "null".
 */
package com.peldevo.walkadsdk.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "walkadsdk";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
