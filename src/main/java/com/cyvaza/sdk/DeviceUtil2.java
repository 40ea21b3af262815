/*
 * Static device helpers. One checks whether the app's own build is debuggable, one reads the
 * ANDROID_ID setting, and one returns a device id that prefers the telephony id and falls back to
 * ANDROID_ID.
 */
package com.cyvaza.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtil2 {

    public static boolean isDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of this app's flags, so the answer describes the build
        // rather than the device.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备号，无权限读取IMEI时用ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager, an empty id, or a SecurityException because the
            // permission is not held all end in the ANDROID_ID fallback.
            String imei = tm == null ? null : tm.getDeviceId();
            if (!StringUtil.isEmpty(imei)) {
                return imei;
            }
        } catch (SecurityException ignored) {
        }
        return getAndroidId(context);
    }
}
