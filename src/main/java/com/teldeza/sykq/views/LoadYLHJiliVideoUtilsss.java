/*
 * Loads and shows a rewarded express video ad through one shared instance. load stores the
 * activity, resets the retry count and builds a fresh ExpressRewardVideoAD whose callbacks come
 * back to this object. onAdLoaded sets the flag that showViedo checks before showing. onError
 * rebuilds and reloads up to 25 times, and onClose forwards to an optional close listener. load
 * must run before play.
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
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class LoadYLHJiliVideoUtilsss implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {


    private static final String TAG = "ylh_ad";
    /**
     * Created eagerly and shared by every caller, so a later load replaces the stored activity and
     * the ad object.
     */
    static LoadYLHJiliVideoUtilsss instance = new LoadYLHJiliVideoUtilsss();
    private Activity mContext;
    private ExpressRewardVideoAD rewardVideoAD;

    private boolean adLoaded; // 广告已经加载到内存中
    private boolean videoCached; // 广告视频已经缓存完成
    /**
     * Retries made after errors, reset only by load, so the cap of 25 applies per load call.
     */
    private int adLoadCount;

    // 单例，返回自己
    public static LoadYLHJiliVideoUtilsss getInstance() {
        return instance;
    }


    public void load(Activity mContext) {

        this.mContext = mContext;
        adLoadCount = 0;
        initYLHAd();
        rewardVideoAD.loadAD();


    }

    /**
     * Each call makes a new ad object and clears both flags, so state from an earlier ad never
     * marks the new one as ready.
     */
    private void initYLHAd() {

        String channal = DeviceInfoUtils.getUmChannelName(mContext);
        // The ad position id is picked by the channel name read from the device.
        String ylhJiLiPosId = MyApplication.getYlhJiLiChannel(channal);

        rewardVideoAD = new ExpressRewardVideoAD(mContext, ylhJiLiPosId, this);

        adLoaded = false;
        videoCached = false;
    }


    @Override
    public void onAdLoaded() {

        adLoaded = true;
        // Adds the offset between wall-clock time and elapsedRealtime to the expire timestamp,
        // turning it into a Date.
        String time = "load ad success ! expireTime = "
                + new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());

    }

    @Override
    public void onVideoCached() {
        videoCached = true;

        Log.i(TAG, "onVideoCached");

    }

    @Override
    public void onShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {

        // With no listener set, a close is simply ignored.
        if (onAdCloseListener != null) {
            onAdCloseListener.onAdCloseListenerListener();
        }
    }

    @Override
    public void onError(AdError adError) {
        // 最多重试25次
        if (adLoadCount < 25) {
            // At a count of 24 one more retry runs and the count becomes 25, so the next error
            // stops retrying.
            adLoadCount++;
            initYLHAd();
            rewardVideoAD.loadAD();
        }
        final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // Shown on every error, including ones that start a retry.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        Log.i(TAG, "onError, adError=" + msg);
    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    public void play(Activity context) {

        // If the ad is not ready, nothing is shown and no reload starts.
        showViedo();

    }

    private void showViedo() {
        if (rewardVideoAD != null && adLoaded && !rewardVideoAD.hasShown()) {
            long delta = 1000;
            // Requires over 1000 ms of validity left: with expiry at 50000 and now at 49500, 49500
            // < 49000 fails and the ad is skipped.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                //广告未过期，有效时间大于1000毫秒，满足展示条件

                rewardVideoAD.showAD(null);

            }

        }
    }

    public interface OnAdCloseListener {
        void onAdCloseListenerListener();
    }

    private OnAdCloseListener onAdCloseListener;


    public void setAdCloseListener(OnAdCloseListener listener) {
        this.onAdCloseListener = listener;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
