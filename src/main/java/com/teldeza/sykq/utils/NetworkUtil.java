/*
 * Checks connectivity by delegating to NetworkUtils.isConnected.
 */
package com.teldeza.sykq.utils;

import android.content.Context;

public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
