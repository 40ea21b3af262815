/*
 * Reads device identifiers and returns empty strings when they are unavailable. On API 29 and
 * above, getIMEI() falls back to a UUID and the per-slot lookup returns nothing.
 */
package com.selmedex.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.PhoneUtils;

import java.lang.reflect.Method;

/**
 * 获取IMEI，Android 10及以上版本返回UUID。
 */
public class IMEIUtils {

    public static String getIMEI(){
        String imei;
        if (Build.VERSION.SDK_INT >= 29){
            imei = PhoneUUIDUtils.getUUID();
        }else {
            imei = PhoneUtils.getIMEI();
        }
        return imei;
    }

    public static String getIMEI(Context context, int slotId) {
        String imei = "";
        // On API 29 and above this returns "" without touching TelephonyManager.
        if (Build.VERSION.SDK_INT >= 29){
            return imei;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is looked up by reflection, and any exception, such as a missing
            // method, returns "".
            @SuppressLint("PrivateApi") Method method = tm.getClass().getMethod("getImei", int.class);
            imei = (String) method.invoke(tm, slotId);
        } catch (Exception e) {
            return "";
        }
        return imei;
    }



    public static String getSerial(){
        try {
            // Any exception while reading the field yields "".
            return Build.SERIAL;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
