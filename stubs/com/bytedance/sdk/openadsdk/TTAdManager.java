// Stand-in for ByteDance Pangle's TTAdManager (com.bytedance.sdk.openadsdk): hands out the stand-in TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stub";
    }
}
