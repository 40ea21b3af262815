/*
 * Hashes UTF-8 text with MD5 and returns 32 lowercase hex digits. It returns an empty string if
 * hashing fails, including when text is null.
 */
package com.elririo.sdklibrary.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * 32位md5，小写十六进制
     */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0 to 255, so each byte prints as exactly two digits, e.g. 10 as 0a
                // and -1 as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
