/*
 * Converts loosely typed values to long, int or text. Numbers that cannot be parsed become an
 * IllegalArgumentException carrying the caller's message.
 */
package com.cyvaza.sdk;

/**
 * 解析H5传来的参数
 */
public class ParamParser {

    public static int toInt(Object param, String error) {
        // The narrowing cast keeps the low 32 bits, so values outside the int range wrap.
        return (int) toLong(param, error);
    }

    public static long toLong(Object param, String error) {
        try {
            if (param instanceof Number) {
                return ((Number) param).longValue();
            }
            // A non-number goes through its string form and is truncated toward zero, so "3.9"
            // becomes 3; null becomes "null", which fails to parse.
            return (long) Double.parseDouble(String.valueOf(param));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(error);
        }
    }

    public static String toText(Object param) {
        if (param == null || param instanceof String) {
            return (String) param;
        }
        return JsonUtil.toJson(param);
    }
}
