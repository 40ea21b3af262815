/*
 * Masks phone numbers for display.
 */
package com.teldeza.sykq.utils;

public class StringUtils {

    /**
     * 手机号中间四位打码，如 13812345678 -> 138****5678
     */
    public static String setPhoneStr(String phone) {
        // Only strings of exactly 11 characters are masked; null or any other length is returned
        // unchanged, e.g. "12345" stays "12345".
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
