/*
 * Checks the app's channel name against one fixed channel string.
 */
package com.teldeza.sykq.utils;

import android.content.Context;

public class UtilsIsOppoChannel {

    /**
     * 是否OPPO渠道包（渠道号sykq000002）
     */
    public static boolean isOppo(Context context) {
        // Calling equals on the literal makes a null channel name return false.
        return "sykq000002".equals(DeviceInfoUtils.getUmChannelName(context));
    }
}
