/*
 * Turns a string into the lowercase hexadecimal MD5 digest of its bytes, encoded with the platform
 * default charset.
 */
package com.teldeza.sykq.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String Md5(String cryptStr){
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(cryptStr.getBytes());
            byte[] temp = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0;i <temp.length;i++){
                // Java bytes are signed, so adding 256 maps a value such as -1 to 255 before
                // formatting.
                int ss = temp[i];
                if (ss < 0) {
                    ss += 256;
                }
                // Pads values below 16 so each byte gives two hex digits, e.g. 10 becomes "0a",
                // which keeps the result at 32 characters.
                if (ss < 16){
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(ss));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
