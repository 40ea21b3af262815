/*
 * Loads and shows a rewarded video from a shared singleton through the TTAdSdk ad manager. load
 * picks an ad slot id from the channel name, and for one channel from a stored day value, then
 * starts a request. Failures are retried up to 25 times, the loaded ad is kept, and it is marked
 * ready once cached. play shows a ready ad at once; otherwise it polls every 100 ms through a
 * Handler and shows the ad as soon as caching finishes. Closing an ad clears the ready flag,
 * requests the next ad and notifies the registered OnAdCloseListener.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频--穿山甲
 */
public class LoadCSJiliVideoUtils {

    /**
     * The current ad is replaced on each successful load and may be shown only while mIsLoaded1 is
     * true.
     */
    TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative1;
    private TTRewardVideoAd mttRewardVideoAd1;
    /**
     * True only from onRewardVideoCached until the ad is closed.
     */
    private boolean mIsLoaded1 = false;
    private TTAdNative adNative;
    private Activity mContext;
    /**
     * Reset only in load, so the requests made after a close or from play draw on the same
     * 25-retry budget.
     */
    private int adLoadCount;
    private String mCsjJiLiChannel;

    static LoadCSJiliVideoUtils instance = new LoadCSJiliVideoUtils();
    private OnAdCloseListener onAdCloseListener;

    public static LoadCSJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity context, String csjRewardChannelId) {
        adLoadCount=0;

        this.mContext = context;
        adNative = TTAdSdk.getAdManager().createAdNative(context);

        String umChannelName = DeviceInfoUtils.getUmChannelName(context);
        // For this channel the slot follows the stored day value: 1 picks the day1 key, 2 picks
        // day2, and any other number, including 0, negative values and 3 or more, picks day3. A
        // missing value falls back to day1, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(umChannelName)&&umChannelName.equals("sykq000002")){
            mCsjJiLiChannel = csjRewardChannelId;
            String adDay = SpUtil.find("key_ad_day");
            if (!TextUtils.isEmpty(adDay)){
                int day = Integer.valueOf(adDay).intValue();
                switch (day){
                    case 1:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day1");
                        break;
                    case 2:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day2");
                        break;
                    default:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day3");
                        break;

                }
            }else{
                mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day1");
            }

        }else{
            // Every other channel looks up its slot by its own channel name.
            mCsjJiLiChannel =MyApplication.getCsjJiLiChannel(DeviceInfoUtils.getUmChannelName(mContext));
        }

        initCSJAd();

    }

    private void initCSJAd() {
        // Each call builds a new request from the id chosen by the latest load and reads the user
        // id from SpUtil again.
        AdSlot adSlot1 = new AdSlot.Builder()
                .setCodeId(mCsjJiLiChannel) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setRewardName("coin") //奖励的名称
                .setRewardAmount(1)   //奖励的数量
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)//激励视频设置竖屏
                .setMediaExtra("media_extra") //附加参数
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .build();

        //请求激励视频广告
        adNative.loadRewardVideoAd(adSlot1, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("csj_ad", "csj_onError, adError========");

                // Retries run at once, with no delay. After load, errors 1 through 25 each start a
                // new request; the 26th stops retrying and cancels any pending poll, so a play
                // that is still waiting gives up.
                if (adLoadCount < 25) {
                    // 加载失败后重试，最多25次
                    adLoadCount += 1;
                    initCSJAd();
                }
                else {
                    if (handlerCSJLooper != null) {
                        handlerCSJLooper.removeCallbacksAndMessages(null);
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored and its listener bound here, but it counts as ready only after
                // caching.
                if (ttRewardVideoAd != null) {
                    bindRewardListener(ttRewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded1 = true;
            }
        });

    }


    private void bindRewardListener(TTRewardVideoAd ttRewardVideoAd) {
        mttRewardVideoAd = ttRewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // The flag is cleared first so the closed ad is not shown again, then the next ad
                // is requested before the listener is notified.
                mIsLoaded1 = false;
                initCSJAd();
              if (onAdCloseListener != null){
                  onAdCloseListener.onAdCloseListenerListener();
              }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }


    public void play(Activity context) {

        // The ad is shown in the given Activity, but the toast uses the Activity stored by load.
        if (mttRewardVideoAd != null && mIsLoaded1) {
            mttRewardVideoAd.showRewardVideoAd(context);
            ToastUtils.showLongToast(mContext,"看完视频可获得奖励");
        }
        else {
            // Polling starts and a new request is issued; the poller shows whichever ad gets
            // cached.
            startCSJRoll();

            initCSJAd();


        }


    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs it, which here is
     * the thread that initializes the class.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Until the ad is ready it re-posts itself every 100 ms. Once ready it cancels pending
            // messages before showing, so the ad is shown once. If caching ends 250 ms after play,
            // the checks at 100 and 200 miss and the one at 300 shows the ad.
            if (mIsLoaded1) {
                if (mttRewardVideoAd != null && mIsLoaded1) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                    mttRewardVideoAd.showRewardVideoAd(mContext);
                    ToastUtils.showLongToast(mContext,"看完视频可获得奖励");
                }

            }
            else {
                handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    private void startCSJRoll() {
        // Clearing first keeps a single polling chain even when play is called repeatedly.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 100);

    }

    /**
     * 广告关闭监听
     */
    public interface OnAdCloseListener {
        /**
         * 穿山甲->关闭激励视频广告
         */
        void onAdCloseListenerListener();
    }

    /**
     * Holds one listener; a later call replaces it, and null turns off close notification.
     */
    public void setAdCloseListener(OnAdCloseListener listener) {
        this.onAdCloseListener = listener;
    }

}
