/*
 * Requests a rewarded express video through ExpressRewardVideoAD for the fixed TuiA slot and shows
 * it when polled, forwarding completion (2201) and close (2401) to the wall view given to load().
 * The class is its own ad listener. load() resets the retry counter and builds and requests a
 * fresh ad, and onAdLoaded sets the flag that startRoll()'s poll waits for. onError retries up to
 * 25 times before stopping the poll. One shared singleton holds all state, so a new load()
 * replaces the activity, view and ad seen by pending callbacks.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teldeza.sykq.MyApplication;
import com.bravavik.android.view.FoxWallView;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class LoadTuiAYLHJiliVideoUtils implements
        ExpressRewardVideoAdListener,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = "ylh_ad";
    static LoadTuiAYLHJiliVideoUtils instance = new LoadTuiAYLHJiliVideoUtils();
    private ExpressRewardVideoAD rewardVideoAD;
    private boolean adLoaded;
    private boolean videoCached;
    private Activity mContext;
    private FoxWallView mTMAwBeanFarm;
    /**
     * Counts retries since the last load(), which resets it so each load gets its own 25 retries.
     */
    private int adLoadCount;

    public static LoadTuiAYLHJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity act, FoxWallView view) {
        this.mContext = act;
        this.mTMAwBeanFarm = view;
        adLoadCount = 0;
        initYLHAd();
        // initYLHAd only builds the ad; the request is sent separately, here and after each retry.
        rewardVideoAD.loadAD();
    }

    private void initYLHAd() {
        String ylhJiLiChannel = MyApplication
                .getYlhJiLiChannel("TuiA");
        rewardVideoAD = new ExpressRewardVideoAD(mContext, ylhJiLiChannel,
                this);
        // Both flags are reset with every new ad object, so the poll never acts on the status of a
        // replaced ad.
        adLoaded = false;
        videoCached = false;
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded() {
        adLoaded = true;
        // Converts the SDK's elapsed-realtime expiry to wall-clock time by adding the gap between
        // the two clocks: an expiry at elapsed 5,000,000 ms when elapsedRealtime is 4,000,000 ms
        // gives now plus 1,000,000 ms.
        String msg = "load ad success ! " + "expireTime = " + new Date(System.currentTimeMillis()
                + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
    }

    /**
     * 视频素材缓存成功
     */
    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    /**
     * 激励视频广告页面展示
     */
    @Override
    public void onShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }

    @Override
    public void onClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        mTMAwBeanFarm.sendMessage(2201, "视频播放完成");
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {
        mTMAwBeanFarm.sendMessage(2401, "视频广告关闭");
    }

    @Override
    public void onError(AdError adError) {
        // 最多重试25次，之后停止轮询
        if (adLoadCount < 25) {
            // For example, the 25th error still retries (the count goes from 24 to 25); the 26th
            // finds 25 and removes pending poll ticks, so nothing is shown.
            adLoadCount++;
            initYLHAd();
            rewardVideoAD.loadAD();
        } else {
            handlerLooper.removeCallbacksAndMessages(null);
        }
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // Every error, retried or not, shows a long toast with the SDK code and message.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        Log.i(TAG, "onError, adError=" + msg);
    }

    Handler handlerLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once loaded, all pending ticks are cleared and this tick decides alone whether to
            // show; no further tick is scheduled either way.
            if (adLoaded) {
                if (rewardVideoAD != null && adLoaded) {
                    handlerLooper.removeCallbacksAndMessages(null);
                    long delta = 1000;// 给广告过期时间留一个buffer
                    // Shows only an ad not yet shown with more than 1000 ms left before
                    // getExpireTimestamp(); otherwise polling simply ends.
                    if (!rewardVideoAD.hasShown()
                            && SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta) {
                        rewardVideoAD.showAD(null);
                    }
                }
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                // Not loaded yet: check again after 100 ms.
                handlerLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    public void startRoll() {
        handlerLooper.removeCallbacksAndMessages(null);
        // Clears earlier ticks so only one chain runs; the first check comes after 1000 ms and
        // later ones every 100 ms.
        handlerLooper.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
