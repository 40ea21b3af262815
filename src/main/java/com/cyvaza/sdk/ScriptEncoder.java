/*
 * Escapes a string for use inside a JavaScript string literal, and returns an empty string for
 * null.
 */
package com.cyvaza.sdk;

/**
 * 转义为js字符串字面量的内容（单双引号内均可用）
 */
public class ScriptEncoder {

    public static String escape(String str) {
        if (str == null) {
            return "";
        }
        // Reserves 16 spare characters because escaping can only make the text longer.
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                // Backslash and both quote characters get a leading backslash, so the result is
                // valid between either kind of quote.
                case '\\':
                case '\'':
                case '"':
                    sb.append('\\').append(c);
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
