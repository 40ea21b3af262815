/*
 * Static front end over android.util.Log. Messages at the formatting levels go through
 * StringUtil.format, which fills {} placeholders in order. log takes no arguments and writes at
 * warning level.
 */
package com.cyvaza.sdk;

import android.util.Log;

/**
 * 日志，消息中的{}按顺序替换为参数
 */
public class Logger {

    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, StringUtil.format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, StringUtil.format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, StringUtil.format(msg, args));
    }

    public static void log(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, StringUtil.format(msg, args));
    }

    /**
     * This overload also passes the throwable to Log.e, so its stack trace is logged.
     */
    public static void error(String tag, Throwable e, String msg, Object... args) {
        Log.e(tag, StringUtil.format(msg, args), e);
    }
}
