/*
 * Returns the device model string from Build.MODEL.
 */
package com.selmedex.sdk.util;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
