/*
 * Picks a rewarded-video slot from the install channel and a stored day value, preloads an
 * ExpressRewardVideoAD, and shows it through play(), falling back to a 100 ms poll when no ad is
 * ready. load() resolves the slot once and stores it. initYLHAd() builds and requests a new ad
 * with that slot, and runs again after every close, error retry and missed play, so a fresh ad is
 * usually loading in the background. onAdLoaded sets the flag that both play() and the poll check.
 * A registered OnAdCloseListener is told after each close, once the next request has started.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class LoadYLHJiliVideoUtils implements
        ExpressRewardVideoAdListener,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = "ylh_ad";
    static LoadYLHJiliVideoUtils instance = new LoadYLHJiliVideoUtils();
    private ExpressRewardVideoAD rewardVideoAD;
    private boolean adLoaded;
    private boolean videoCached;
    private Activity mContext;
    /**
     * Slot id resolved in load() and reused by every later initYLHAd() call.
     */
    private String mYlhJiLiChannel;
    private OnAdCloseListener onAdCloseListener;

    private int adLoadCount;

    public static LoadYLHJiliVideoUtils getInstance() {
        return instance;
    }

    public void load(Activity act, String mTypeName) {
        // The retry budget is restored on every load(), not on a successful ad load.
        adLoadCount=0;
        this.mContext = act;
        String channerName =DeviceInfoUtils.getUmChannelName(mContext);
        // Only the channel equal to this constant uses the day-based slots; every other channel
        // looks up a slot by its own channel name.
        if(!TextUtils.isEmpty(channerName)&& "sykq000002". equals(channerName)){
            String adDay=SpUtil.find("key_ad_day");
            if(!TextUtils.isEmpty(adDay)){
                // Integer.valueOf throws NumberFormatException if the stored text is not a whole
                // number; 1 and 2 pick their own slots, and any other number, such as 0 or 5,
                // falls to the third.
                int aDay=Integer.valueOf(adDay);
                switch (aDay){
                    case 1:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day1");
                        break;
                    case 2:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day2");
                        break;
                    default:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day3");
                        break;
                }
            }else{
                // With no stored day value, the day-one slot is used.
                mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day1");
            }
        }else{
            mYlhJiLiChannel = MyApplication
                    .getYlhJiLiChannel(DeviceInfoUtils
                            .getUmChannelName(mContext));
        }

        initYLHAd();
    }

    private void initYLHAd() {
        // Each call makes a fresh ad object and resets its flags, so adLoaded always describes the
        // latest request.
        rewardVideoAD = new ExpressRewardVideoAD(mContext, mYlhJiLiChannel,this);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded() {
        adLoaded = true;
        Log.i("ylh_ad", "ylh_onError, adError======="+"加载ad成功");
        String msg = "load ad success ! " + "expireTime = "
                + new Date(System.currentTimeMillis()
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
    public void onClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {
        // The next ad is requested before the listener runs, so a listener that calls play() at
        // once will usually find adLoaded false and start polling.
        initYLHAd();
        if(onAdCloseListener!=null){
            onAdCloseListener.onAdCloseListenerListener();
        }
    }
    @Override
    public void onError(AdError adError) {
        Log.i("ylh_ad", "ylh_onError, adError========"+"加载ad失败");
        // 最多重试25次，之后停止轮询
        if(adLoadCount<25){
            adLoadCount++;
            initYLHAd();
        }else{
            if(handlerLooper!=null){
                handlerLooper.removeCallbacksAndMessages(null);
            }
        }
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i("ylh_ad", "onError, adError=" + msg);
    }

    Handler handlerLooper=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Once loaded, every pending tick is removed and no new one is scheduled, whether or
            // not the ad is then shown.
            if (rewardVideoAD != null && adLoaded) {
                handlerLooper.removeCallbacksAndMessages(null);
                long delta = 1000;// 给广告过期时间留一个buffer
                if (!rewardVideoAD.hasShown()
                        && SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta) {
                    rewardVideoAD.showAD(null);
                    // The toast tells the user the reward comes after watching the video.
                    ToastUtils.showLongToast(mContext, "看完视频可获得奖励");
                }
            } else {
                // Not loaded yet: check again after 100 ms.
                handlerLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    public  void play(Activity activity) {
        // For example, with expiry at elapsed 60,000 ms and now at 59,500, the check fails (59,500
        // is not below 59,000), so a new ad is requested and the poll waits for it.
        if (rewardVideoAD != null && adLoaded) {
            long delta = 1000;
            if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() <
                    rewardVideoAD.getExpireTimestamp() - delta) {
                rewardVideoAD.showAD(null);
                ToastUtils.showLongToast(mContext, "看完视频可获得奖励");
            } else {
                // initYLHAd clears adLoaded, so the poll waits for the newly requested ad instead
                // of the rejected one.
                startRoll();
                initYLHAd();
            }
        } else {
            startRoll();
            initYLHAd();
        }
    }

    private void startRoll() {
        // Earlier ticks are not cleared, so each missed play() adds another chain; all chains end
        // together when one tick finds the ad loaded and removes every pending message.
        handlerLooper.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Callback run after each ad close; setAdCloseListener keeps only the latest one, and passing
     * null removes it.
     */
    public interface OnAdCloseListener {
        void onAdCloseListenerListener();
    }
    public void setAdCloseListener(OnAdCloseListener onAdCloseListener){
        this.onAdCloseListener=onAdCloseListener;
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }
}
