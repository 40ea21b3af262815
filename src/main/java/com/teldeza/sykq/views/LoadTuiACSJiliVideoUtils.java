/*
 * Loads one rewarded video through the TTAdSdk ad manager and shows it once the video is cached,
 * reporting close and completion to the wall view given at load time. load() stores the activity
 * and view, clears the cached flag and starts a request. startCSJRoll() then polls every 300 ms
 * until onRewardVideoCached sets the flag, and only then shows the ad bound in
 * onRewardVideoAdLoad. All state sits on one shared singleton.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.utils.SpUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravavik.android.view.FoxWallView;

public class LoadTuiACSJiliVideoUtils {
    /**
     * Created eagerly when the class is initialised; every caller of getInstance() shares its
     * fields.
     */
    static LoadTuiACSJiliVideoUtils instance = new LoadTuiACSJiliVideoUtils();
    private TTAdNative adNative;
    private Activity mContext;
    private FoxWallView mTMAwBeanFarm;
    private TTAdNative mTTAdNative1;
    /**
     * Set only by the cached callback and cleared by load() and by the handler just before
     * showing, so each cached video is shown at most once by the poll.
     */
    private boolean mIsLoaded1 = false;
    private TTRewardVideoAd mttRewardVideoAd;

    public static LoadTuiACSJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity act, FoxWallView wallView) {
        this.mContext = act;
        this.mTMAwBeanFarm = wallView;
        // Reset before the new request so a flag left from an earlier ad cannot let the poll show
        // before this one is cached.
        mIsLoaded1 = false;
        adNative = TTAdSdk.getAdManager().createAdNative(mContext);
        initCSJView();
    }

    private void initCSJView() {
        String csjOtherChannel = MyApplication
                .getCsjOtherChannel("TuiA");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjOtherChannel)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setRewardName("coin") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .setMediaExtra("media_extra") //设置供第三方扩展的token
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Any load error starts the whole request again at once with the same slot
                // settings, and the poll keeps waiting for that attempt.
                initCSJView();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd != null) {
                    // The view passed here is the one stored at callback time; it receives the
                    // close and completion messages for this ad.
                    bindRewardListener(ttRewardVideoAd, mTMAwBeanFarm);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Caching, not loading, is what releases the poll in handlerCSJLooper.
                mIsLoaded1 = true;
            }
        });
    }

    //绑定广告
    private void bindRewardListener(TTRewardVideoAd ttRewardVideoAd, FoxWallView fox) {
        this.mttRewardVideoAd = ttRewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Close is reported as code 2401 with its text; completion below uses 2201.
                fox.sendMessage(2401, "视频广告关闭");
            }

            @Override
            public void onVideoComplete() {
                fox.sendMessage(2201, "视频播放完成");
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s) {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * initialises the class; every message, whatever its what value, counts as one poll tick.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If the flag is set but no ad has been bound, nothing further is scheduled and
            // polling ends.
            if (mIsLoaded1) {
                if (mttRewardVideoAd != null && mIsLoaded1) {
                    // Pending ticks are removed and the flag cleared before showing, so a queued
                    // tick cannot show the same ad again.
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                    mIsLoaded1 = false;
                    mttRewardVideoAd.showRewardVideoAd(mContext);
                }
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                // Not cached yet: check again after 300 ms. For example, a video cached 0.9 s
                // after startCSJRoll() is shown on the tick at about 1000 ms (100, 400, 700,
                // 1000).
                handlerCSJLooper.sendEmptyMessageDelayed(0, 300);
            }
        }
    };

    public void startCSJRoll() {
        // Clearing first keeps a single poll chain when this is called again; the first check
        // comes after 100 ms.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
    }
}
