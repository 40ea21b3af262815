/*
 * Loads and shows one interstitial express ad from a shared singleton through the TTAdSdk ad
 * manager. load stores the context, picks a slot id by channel name, creates the manager and
 * native loader once, then requests an ad. The load callback keeps the first returned ad, binds
 * its listeners and renders it, and a successful render marks it ready. showInterActionAdVideo
 * shows a ready ad and clears the flag, or otherwise starts a new request. Dismissal requests the
 * next ad and notifies OnItemAllClickListener.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class LoadCsjInsertAdUtils {

    /**
     * Cast to Activity when showing, so load must receive an Activity or showing throws
     * ClassCastException.
     */
    private Context mContext;
    private TTAdManager ttAdManager3;
    private TTAdNative mTTAd3Native3;
    private TTNativeExpressAd mTTAd3;
    /**
     * True from a successful render until the ad is shown, dismissed or replaced by a newer load
     * result.
     */
    private boolean mIsLoaded3 = false;

    static LoadCsjInsertAdUtils instance = new LoadCsjInsertAdUtils();
    private OnItemAllClickListener onItemAllClickListener;
    private String mInsertAdId;

    public static LoadCsjInsertAdUtils getInstance() {
        return instance;
    }


    public void load(Context context, String csjInsertAdId) {
        this.mContext = context;

        String umChannelName = DeviceInfoUtils.getUmChannelName(mContext);
        // The "sykq000002" channel gets the first slot id; any other name, including an empty one,
        // gets the second.
        if (!TextUtils.isEmpty(umChannelName)&&umChannelName.equals("sykq000002")){
            mInsertAdId = "YOUR_CSJ_INSERT_AD_ID_1";
        }
        else {
            mInsertAdId = "YOUR_CSJ_INSERT_AD_ID_2";
        }

        // Must run before loadAd3, which uses the native loader it creates.
        initAdAppId3();

        loadAd3();
    }

    /**
     * 初始化广告sdk
     */
    private void initAdAppId3() {
        // Created once for the process; later loads reuse the manager and loader built from the
        // first context passed in.
        if (ttAdManager3 == null) {
            //1. 初始化sdk
            ttAdManager3 = TTAdSdk.getAdManager();
            //2. 申请部分权限
            ttAdManager3.requestPermissionIfNecessary(mContext);
        }
        if (mTTAd3Native3 == null) {
            mTTAd3Native3 = ttAdManager3.createAdNative(mContext);
        }
    }

    public void showInterActionAdVideo() {
        // The flag is cleared right after showing so repeated calls cannot show the same ad twice;
        // the next ad is requested on dismissal.
        if (mTTAd3 != null && mIsLoaded3) {
            if (mContext != null) {
                mTTAd3.showInteractionExpressAd((Activity) mContext);
                mIsLoaded3 = false;
            }
        }
        else {
            // Only starts a request and shows nothing on this call. Calling this before any load
            // would leave the loader null.
            loadAd3();
        }
    }

    private void loadAd3() {
        // Always asks for orientation 2 and a 300×450 dp view, using the slot chosen by the latest
        // load.
        loadInterActionAd3(mInsertAdId, 2//广告视图的方向
                , 300, 450);

    }


    /**
     * 插屏广告
     *
     * @param direction 广告视图的方向
     * @param width       广告视图的宽
     * @param height      广告视图的高
     */
    private void loadInterActionAd3(String codeId, final int direction, int width, int height) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setOrientation(direction)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAd3Native3.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Errors are ignored with no retry; the next attempt comes only from a show call or a
            // dismissal.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // A null or empty result leaves the previous ad and its ready flag unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Cleared before replacement so the old ad's ready state does not pass to a new ad
                // that has not rendered yet.
                mIsLoaded3 = false;
                mTTAd3 = ads.get(0);

                bindAdListener(mTTAd3);
                // Rendering reports back through onRenderSuccess, which is where the ad becomes
                // ready.
                mTTAd3.render();

            }
        });
    }

    /**
     * 绑定广告交互监听
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // On dismissal the flag is cleared, the next ad is requested, and then the
                // listener is called.
                mIsLoaded3 = false;
                loadAd3();
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            // A failed render leaves the flag false, so this ad is never shown.
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                mIsLoaded3 = true;

            }
        });
        //下载类广告才设置下载监听
        if (ad.getInteractionType() != 4) {
            // Any other interaction type returns here without a download listener; even for type
            // 4, each download callback is empty.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * 插页广告监听
     */
    public interface OnItemAllClickListener {
        /**
         * 插页广告关闭
         */
        void onItemAllClickListener();
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setItemAllClickListener(OnItemAllClickListener listener) {
        this.onItemAllClickListener = listener;
    }
}
