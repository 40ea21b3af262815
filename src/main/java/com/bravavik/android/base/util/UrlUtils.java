/*
 * Percent-encodes strings as UTF-8 and turns a URL into a stable file name made of its MD5 as hex
 * digits.
 */
package com.bravavik.android.base.util;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * 地址编码，以及由地址得出的下载文件名
 */
public class UrlUtils {
    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            // Falls back to the raw input, so a null input, whose NullPointerException is caught,
            // comes back as null.
            return s;
        }
    }

    public static String toFileName(String url) {
        try {
            // String.valueOf makes a null URL hash as the text "null".
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            // %032x keeps the leading zeros that BigInteger would drop, so each MD5 name is
            // exactly 32 characters.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            // If MD5 is unavailable, falls back to the decimal String hashCode, which can be
            // negative.
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
