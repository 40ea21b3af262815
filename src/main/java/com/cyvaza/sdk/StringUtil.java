/*
 * String helpers: an emptiness check that treats null as empty, and sequential {} placeholder
 * substitution.
 */
package com.cyvaza.sdk;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 按顺序替换模板中的{}
     */
    public static String format(String template, Object... args) {
        // With no arguments the template is returned unchanged, so any {} marks survive.
        if (template == null || args == null || args.length == 0) {
            return template;
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int i = template.indexOf("{}", start);
            // Arguments beyond the last placeholder are dropped, and placeholders beyond the last
            // argument stay literal: format("{}-{}", 1) gives "1-{}".
            if (i < 0) {
                break;
            }
            sb.append(template, start, i).append(arg);
            start = i + 2;
        }
        return sb.append(template.substring(start)).toString();
    }
}
