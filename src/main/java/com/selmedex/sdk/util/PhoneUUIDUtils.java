/*
 * Builds a device identifier in UUID form from build properties. The same device build gives the
 * same value on every call.
 */
package com.selmedex.sdk.util;

import android.os.Build;

import java.util.UUID;

/**
 * Android 10 起拿不到 IMEI，用设备硬件信息拼出固定的 UUID
 */
public class PhoneUUIDUtils {

    public static String getUUID() {
        // Each property contributes one digit, its length mod 10. For example, a MODEL of length
        // 12 adds "2". The result is "35" followed by seven digits.
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.HARDWARE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        // The digit string's hash becomes the high 64 bits and the fingerprint's hash the low 64
        // bits of the UUID.
        return new UUID(devId.hashCode(), fingerprint.hashCode()).toString();
    }
}
