/*
 * Argument guards that return their input when it passes. A null object throws
 * NullPointerException and a null or empty string throws IllegalArgumentException, each with a
 * message built by StringUtil.format.
 */
package com.cyvaza.sdk;

/**
 * 参数检查
 */
public class SdkPreconditions {

    public static <T> T checkNotNull(T obj, String msg, Object... args) {
        if (obj == null) {
            throw new NullPointerException(StringUtil.format(msg, args));
        }
        return obj;
    }

    public static String checkNotEmpty(String str, String msg, Object... args) {
        if (StringUtil.isEmpty(str)) {
            throw new IllegalArgumentException(StringUtil.format(msg, args));
        }
        return str;
    }
}
