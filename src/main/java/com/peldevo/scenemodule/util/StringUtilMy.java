/*
 * Tells whether a string is non-null and contains more than whitespace.
 */
package com.peldevo.scenemodule.util;

public class StringUtilMy {

    /**
     * 字符串是否有内容
     */
    public static boolean stringAvalable(String str) {
        return str != null && str.trim().length() > 0;
    }
}
