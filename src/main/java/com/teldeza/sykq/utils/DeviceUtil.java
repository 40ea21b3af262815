/*
 * Reads the screen width in pixels and the maker name, and converts px to dp.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int px2dp(Context context, float px) {
        // Adding 0.5 before truncating rounds to the nearest value: 101 px at density 2 gives 50.5
        // + 0.5 = 51.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
