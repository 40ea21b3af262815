/*
 * Debug and error logging behind one static switch. The switch starts off, so nothing is written
 * until setSHOW(true) is called.
 */
package com.elririo.sdklibrary.utils;

import android.util.Log;

/**
 * 日志开关，由 XQAdSdk.showLOG 控制
 */
public class LogUtil {

    private static boolean SHOW = false;

    public static void setSHOW(boolean show) {
        SHOW = show;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        if (SHOW) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (SHOW) Log.e(tag, String.valueOf(msg));
    }
}
