/*
 * Caches one TTAdManager for the whole process and sets up TTAdSdk with a fixed configuration
 * around the given app id.
 */
package com.peldevo.walkadsdk.adutil;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Filled on the first successful get call and kept after that.
     */
    private static TTAdManager ttAdManager = null;

    /**
     * Asks the SDK once and caches the result; if the request throws, the error is printed, null
     * is returned and the next call tries again.
     */
    public static TTAdManager get() {
        try {
            if (ttAdManager == null) {
                ttAdManager = TTAdSdk.getAdManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ttAdManager;
    }

    /**
     * Init failures are only printed, so callers get no signal that setup failed.
     */
    public static void initTTAdSdk(Context context, String appId) {
        try {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName("APP")
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
