/*
 * Loads one rewarded video through TTAdSdk and reports its lifecycle to a BDAdvanceBaseAppNative
 * passed to load(). A shared instance holds the loaded ad and a cache flag; the load callback
 * wires interaction listeners that forward show, click, close, completion, error and verified
 * reward events. play() shows the ad only once it has loaded and its video is cached, then drops
 * it.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.util.Log;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励视频广告，回调转发给变现猫自定义广告
 */
public class LoadBxmCSJiliVideoUtils {

    /**
     * Replaced on every load(); the listeners read this field when they fire, so events go to
     * whichever object the latest load() stored.
     */
    private BDAdvanceBaseAppNative mAppNative;

    private TTAdNative adNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity mContext;
    private boolean mIsLoaded;//视频缓存成功的标志

    /**
     * One shared instance, so play() sees the state left by the last load.
     */
    static LoadBxmCSJiliVideoUtils instance = new LoadBxmCSJiliVideoUtils();
    private static final String TAG = "csj_ad";

    public static LoadBxmCSJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity activity, BDAdvanceBaseAppNative appNative) {
        this.mContext = activity;
        this.mAppNative = appNative;
        // Reset so play() cannot show an ad from an earlier load while the new one is in flight.
        mIsLoaded = false;
        mttRewardVideoAd = null;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // The slot's code id is chosen from the app's channel name.
        String csjJiLiChannel = MyApplication.getCsjJiLiChannel(DeviceInfoUtils.getUmChannelName(activity));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjJiLiChannel) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setRewardName("coin") //奖励的名称
                .setRewardAmount(1)   //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)//激励视频设置竖屏
                .setMediaExtra("media_extra")
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError, code=" + code + " msg=" + message);
                // Load failures pass the SDK's error code through.
                mAppNative.onError(code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // A null ad is ignored and reported neither as loaded nor as an error.
                if (ttRewardVideoAd != null) {
                    bindRewardListener(ttRewardVideoAd);
                    mAppNative.onADLoad();
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Set once the video is cached; play() requires this as well as a loaded ad.
                mIsLoaded = true;
            }
        });
    }

    private void bindRewardListener(TTRewardVideoAd ttRewardVideoAd) {
        mttRewardVideoAd = ttRewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                mAppNative.onADShow();
            }

            @Override
            public void onAdVideoBarClick() {
                mAppNative.onADClick();
            }

            @Override
            public void onAdClose() {
                mAppNative.onADClose();
            }

            @Override
            public void onVideoComplete() {
                mAppNative.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                // Playback errors carry no code from the SDK, so 0 is reported.
                mAppNative.onError(0);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Only a verified reward is forwarded; amount and name are not passed on.
                if (rewardVerify) {
                    mAppNative.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    public void play(Activity activity) {
        // 广告已加载且视频已缓存时才展示，展示后须重新load
        if (mttRewardVideoAd != null && mIsLoaded) {
            mttRewardVideoAd.showRewardVideoAd(activity);
            mttRewardVideoAd = null;
            mIsLoaded = false;
        }
    }
}
