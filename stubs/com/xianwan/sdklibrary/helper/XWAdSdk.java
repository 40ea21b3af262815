// Stand-in for the xianwan offer wall's XWAdSdk (com.xianwan.sdklibrary.helper), not served here: records its settings.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public class XWAdSdk {
    public static String appId, appSecret;
    public static boolean log;

    public static void init(Context context, String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    public static void showLOG(boolean show) {
        log = show;
    }
}
