/*
 * Logs error-level messages under one fixed tag; a null message is logged as the text "null".
 */
package com.peldevo.scenemodule.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "scenemodule";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
