/*
 * Wraps one ad playback. play() creates an H5GameAdHandler bound to this request and passes the ad
 * type and screen orientation to the host listener. onPlayFailed and onPlaySuccess report the
 * outcome to GameService under callbackId.
 */
package com.cyvaza.sdk;

import android.content.pm.ActivityInfo;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.H5GameAdHandler;
import com.cyvaza.opensdk.H5GameConfig;

public class AdPlayRequest {
    public H5GameAdHandler adHandler;
    public final H5GameActivity activity;
    public final GameService sdk;
    public final H5GameConfig config;
    public int adType;
    public String callbackId;

    public AdPlayRequest(H5GameActivity activity, GameService sdk, H5GameConfig config, int adType, String callbackId) {
        this.activity = activity;
        this.sdk = sdk;
        this.config = config;
        this.adType = adType;
        this.callbackId = callbackId;
    }

    public void play() {
        // A handler that is already set means play() has run. The handler is never cleared here,
        // so each request plays at most once.
        if (adHandler != null) {
            Logger.info("H5GameSdk", "广告已经在播放，请不要重复请求！");
            return;
        }
        this.adHandler = new H5GameAdHandler(activity, this);
        int orientation;
        // Only an exact SCREEN_ORIENTATION_LANDSCAPE maps to 2. Any other requested orientation,
        // including sensor landscape, is sent as 1.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 横屏
            orientation = 2;
        } else {
            // 竖屏
            orientation = 1;
        }
        Logger.verbose("H5GameSdk", "开始播放广告，类型：{}, 屏幕：{}", adType, orientation);
        config.getGameListener().playAd(adType, orientation, adHandler);
    }

    /**
     * 广告播放失败
     *
     * @param message 失败原因
     */
    public void onPlayFailed(String message) {
        Logger.info("H5GameSdk", "播放失败({})！", message);
        // Failure is reported as code -1 with the message. Success uses 10003 and no message.
        this.sdk.onPlayAdResult(callbackId, -1, message);
    }

    /**
     * 广告播放成功
     */
    public void onPlaySuccess() {
        Logger.info("H5GameSdk", "播放成功！");
        this.sdk.onPlayAdResult(callbackId, 10003, null);
    }
}
