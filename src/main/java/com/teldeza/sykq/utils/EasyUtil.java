/*
 * Returns the screen width in pixels by delegating to DeviceUtil.getWidth.
 */
package com.teldeza.sykq.utils;

import android.content.Context;

public class EasyUtil {

    public static int getScreenWidth(Context context) {
        return DeviceUtil.getWidth(context);
    }
}
