/*
 * Fetches an interstitial ad through the com.qq.e UnifiedInterstitialAD API and shows it as soon
 * as it arrives, using one shared instance that is itself the ad listener. load stores the
 * context, picks one of two fixed ad ids from the app's channel name and calls initAd, which
 * releases any previous ad before creating and loading a new one. The SDK then calls back:
 * onADReceive shows the ad, and onADClosed passes the close on to the registered
 * OnItemAllClickListener. The context given to load must be an Activity, because initAd casts it.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class LoadYlhInsertAdUtils implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {


    private static final String TAG = "ylh_insert";

    // 单例，返回自己
    static LoadYlhInsertAdUtils instance = new LoadYlhInsertAdUtils();
    private String mYlhInsertAdId;
    private Context mContext;
    private UnifiedInterstitialAD iad;

    // 单例，返回自己
    public static LoadYlhInsertAdUtils getInstance() {
        return instance;
    }

    public void load(Context mContext, String ylhInsertAdId) {
        this.mContext = mContext;
        String channal = DeviceInfoUtils.getUmChannelName(this.mContext);
        // Only an exact match with this channel literal selects the first id; a null, empty or
        // different channel gets the second.
        if (!TextUtils.isEmpty(channal) && "sykq000002".equals(channal)) {
            mYlhInsertAdId = "2041178383020881";
        } else {
            mYlhInsertAdId = "3001275373920889";

        }

        initAd();

    }

    private void initAd() {
        try {
            if (iad != null) {
                // 如果广告已经存在的情况下，需要先调用close和destroy方法来释放资源
                iad.close();
                iad.destroy();
                iad = null;
            }
            // 初始化广告对象
            iad = new UnifiedInterstitialAD((Activity) mContext, mYlhInsertAdId, this);

            //设置视频播放策略
            iad.setVideoPlayPolicy(1);
            iad.loadAD();  // 加载广告

            //设置广告声音开关
            VideoOption.Builder builder = new VideoOption.Builder();
            VideoOption option = builder.build();
            // Turning muted auto-play off means a video ad starts with sound.
            option = builder.setAutoPlayMuted(false).build();
            iad.setVideoOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receive the AD
     */
    @Override
    public void onADReceive() {
        // Pattern type 2 registers this object for the video callbacks below, which are all empty.
        if (iad.getAdPatternType() == 2) {
            iad.setMediaListener(this);
        }
        Log.d(TAG, "eCPMLevel = " + iad.getECPMLevel());

        if (iad != null) {
            // Because the ad is shown as soon as it is received, a single load call both fetches
            // and displays it.
            iad.show();
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onNoAD(AdError adError) {
        final String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        // Logs the clickUrl entry of the ad's extra map, or an empty string when that map is null.
        Log.i(TAG, "onADClicked : " + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));


    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");

        // Despite its name, this listener fires on close; it is the only notification callers get,
        // and nothing happens when none is set.
        if (onItemAllClickListener != null) {
            onItemAllClickListener.onItemAllClickListener();
        }
    }


    /**
     * Show the AD
     */
    public void showInterActionAdVideo() {
        // 如果广告已经加载过，可以直接显示出来
        if (iad != null) {
            // Shows the ad object that initAd last created, without loading it again.
            iad.show();
        } else {

            Toast.makeText(mContext, "请加载广告后再进行展示 ！ ", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long l) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    //点击关闭执行的方法

    public interface OnItemAllClickListener {
        void onItemAllClickListener();
    }

    /**
     * Holds one listener at a time; each setItemAllClickListener call replaces it, and null turns
     * the close callback off.
     */
    private OnItemAllClickListener onItemAllClickListener;

    public void setItemAllClickListener(OnItemAllClickListener listener) {
        this.onItemAllClickListener = listener;

    }

}
