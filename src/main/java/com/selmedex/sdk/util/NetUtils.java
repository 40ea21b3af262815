/*
 * Returns the SIM operator's name, or an empty string when TelephonyManager or the name is
 * unavailable.
 */
package com.selmedex.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetUtils {

    /**
     * 运营商名称，取不到时为空串
     */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
