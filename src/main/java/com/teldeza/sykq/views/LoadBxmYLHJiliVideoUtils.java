/*
 * Loads one express rewarded-video ad for an Activity and relays its lifecycle callbacks to the
 * BDAdvanceBaseAppNative passed to load, which receives them as its own ad events. A single shared
 * instance holds the current ad object, the Activity and that target, and each load overwrites all
 * three. play shows the ad only once it has loaded, has not been shown and is more than one second
 * from expiry. An error rebuilds the ad object but does not request it again.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 优量汇激励视频广告，回调转发给变现猫自定义广告
 */
public class LoadBxmYLHJiliVideoUtils implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {

    private BDAdvanceBaseAppNative mAppNative;

    private ExpressRewardVideoAD rewardVideoAD;
    private Activity mContext;
    /**
     * Gates showing, and is reset whenever a new ad object is built, so a true value never carries
     * over to an ad that has not loaded.
     */
    private boolean adLoaded;//广告加载成功的标志
    private boolean videoCached;//视频加载成功的标志

    /**
     * Eager singleton, so only the Activity and target from the most recent load receive
     * callbacks.
     */
    static LoadBxmYLHJiliVideoUtils instance = new LoadBxmYLHJiliVideoUtils();
    private static final String TAG = "ylh_ad";

    public static LoadBxmYLHJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity activity, BDAdvanceBaseAppNative appNative) {
        this.mContext = activity;
        this.mAppNative = appNative;

        // A fresh ad object replaces any earlier one, so play can only ever show the ad from the
        // latest load.
        initYLHAd();

        rewardVideoAD.loadAD();
    }

    private void initYLHAd() {
        String umChannelName = DeviceInfoUtils.getUmChannelName(mContext);
        // The ad slot id is looked up by the channel name, so each channel requests its own slot.
        String ylhRewardChannelId = MyApplication.getYlhJiLiChannel(umChannelName);

        // 1. 初始化激励视频广告
        rewardVideoAD = new ExpressRewardVideoAD(mContext, ylhRewardChannelId, this);
        adLoaded = false;
        videoCached = false;

    }

    /**
     * 广告加载回调
     */
    @Override
    public void onAdLoaded() {
        // The flag is set before forwarding, so the target can call play from inside onADLoad and
        // pass the readiness check. The expiry string below turns the SDK's elapsedRealtime-based
        // timestamp into wall-clock time as now + (expire − elapsed). For example, wall clock
        // 1,000,000, expire 50,000 and elapsed 20,000 give 1,030,000, which is 30 s ahead.
        adLoaded = true;

        mAppNative.onADLoad();

        // 广告的过期时间
        String msg = "load ad success ! expireTime = " + new Date(System.currentTimeMillis()
                + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
    }

    /**
     * 广告缓存完成的回调
     */
    @Override
    public void onVideoCached() {
        videoCached = true;

        Log.i(TAG, "onVideoCached");
    }

    /**
     * 激励视频广告展示回调
     */
    @Override
    public void onShow() {
        Log.i(TAG, "onADShow");

        mAppNative.onADShow();

    }

    /**
     * 激励视频广告曝光回调
     */
    @Override
    public void onExpose() {
        // Exposure is only logged; the target learns of the display through onShow.
        Log.i(TAG, "onADExpose");

    }

    /**
     * 激励视频触发激励回调
     */
    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map is dropped; the target gets a plain onReward with no details.
        mAppNative.onReward();
    }


    /**
     * 激励视频广告被点击回调
     */
    @Override
    public void onClick() {
        mAppNative.onADClick();

        Log.i(TAG, "onADClick");
    }

    /**
     * 激励视频播放完成回调
     */
    @Override
    public void onVideoComplete() {
        mAppNative.onVideoComplete();

        Log.i(TAG, "onVideoComplete");
    }

    /**
     * 激励视频广告关闭回调
     */
    @Override
    public void onClose() {

        mAppNative.onADClose();

    }

    /**
     * 广告加载失败错误回调
     */
    @Override
    public void onError(AdError adError) {
        // The target always gets code 0, whatever the SDK reported; the real code and message
        // reach only the toast and the log.
        mAppNative.onError(0);

        // Rebuilding clears both flags, so a later play will not show the failed ad. loadAD is not
        // called, so a new request needs another load.
        initYLHAd();

        String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());

        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
        Log.i(TAG, "onError, adError=" + str);
    }

    /**
     * Delegates to showViedo, which does nothing when the ad is not ready and does not start a
     * reload.
     */
    public void play(Activity activity) {
        showViedo();
    }

    /**
     * 用户如果触发“展示广告”，执行以下逻辑
     */
    private void showViedo() {
        // 广告已加载、未展示过且未过期时才展示
        if (rewardVideoAD != null && adLoaded && !rewardVideoAD.hasShown() &&
                (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000))) {

            // Reached only if the ad exists, has loaded, has not been shown and elapsedRealtime is
            // more than 1000 ms before expiry. With an expiry of 60,000 it is shown at 58,000 but
            // skipped at 59,500.
            rewardVideoAD.showAD(null);

        }
    }

    /**
     * Both spinner callbacks are empty, so a selection has no effect on the ad.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
