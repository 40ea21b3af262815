/*
 * Logs errors only in debug builds; String.valueOf turns a null msg into "null".
 */
package com.teldeza.sykq.utils;

import android.util.Log;

import com.teldeza.sykq.BuildConfig;

public class LogUtils {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
