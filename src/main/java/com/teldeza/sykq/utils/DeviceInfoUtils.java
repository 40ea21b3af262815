/*
 * Reads app and device facts: the channel string from this app's own manifest meta-data, the app
 * label, version name and code, API level, brand, model and IMEI. The package, meta-data and IMEI
 * lookups catch their exceptions and return "" or 0 instead of throwing.
 */
package com.teldeza.sykq.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * 应用与设备信息
 */
public class DeviceInfoUtils {

    /**
     * 友盟渠道号（清单中的UMENG_CHANNEL）
     */
    public static String getUmChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // Meta-data values may be parsed as numbers rather than strings, so String.valueOf
                // turns any type into text; a missing key gives "".
                return channel == null ? "" : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when metaData is null or the package lookup failed.
        return "";
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 系统版本号（API级别）
     */
    public static String getVersionCodeNum() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 设备IMEI，无权限或取不到时为空串
     */
    public static String getEmei(Context context) {
        // READ_PHONE_STATE is checked first so getDeviceId is not called without it; the catch
        // still covers a SecurityException the system raises anyway.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
