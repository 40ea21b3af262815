/*
 * Loads one native express ad through the TTAdSdk ad manager into a caller-supplied FrameLayout,
 * using a shared singleton. load stores the context, size, container and ad code id.
 * initCsjMsgAdAppId then obtains the manager and ad loader, and initCsjMsgAdView requests the ad.
 * The load callback binds the interaction and dislike listeners and renders the ad; a successful
 * render puts the view in the container and notifies the registered OnItemAllClickListener. Load
 * errors and render failures clear the container and may retry, and destroyView releases the last
 * loaded ad.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.teldeza.sykq.utils.DeviceUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲信息流广告
 */
public class LoadCsjMsgUtils {

    private Context mContext;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private long fetchSplashADTime = 0;
    private TTAdManager mTTMang;
    private String mCsjMsgAdID;

    private FrameLayout mExpressContainer;
    private int mHeight;
    private int minSplashTimeWhenNoAD = 1000;
    private int mWidth;

    private OnItemAllClickListener onItemAllClickListener;
    /**
     * The single instance is created eagerly, and every load call overwrites the context,
     * container and size it holds, so only the latest caller's container receives the ad.
     */
    static LoadCsjMsgUtils instance = new LoadCsjMsgUtils();

    public static LoadCsjMsgUtils getInstance() {
        return instance;
    }

    /**
     * The context must be an Activity because bindDislike casts it, and width and height become
     * the accepted express view size in the ad request.
     */
    public void load(Context context, FrameLayout mExpressContainer, int width, int height, String msgAdId) {
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;
        this.mExpressContainer = mExpressContainer;
        if (!TextUtils.isEmpty(msgAdId)){
            this.mCsjMsgAdID = msgAdId;
        }
        else {
            // An empty or null msgAdId falls back to this fixed code id.
            this.mCsjMsgAdID = "YOUR_CSJ_MSG_AD_ID";
        }

        initCsjMsgAdAppId();
    }

    private void initCsjMsgAdAppId() {
        if (mTTMang == null){
            //初始化sdk
            mTTMang = TTAdSdk.getAdManager();
        }
        // The ad loader is created only while no ad has loaded yet and a context exists, so after
        // the first ad later loads reuse the loader built from the earlier context.
        if (mTTAd == null){
            if (mContext !=null ){
                mTTAdNative = mTTMang.createAdNative(mContext.getApplicationContext());
            }
        }

        initCsjMsgAdView();
    }

    private void initCsjMsgAdView() {

        DeviceUtil.getWidth(mContext);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCsjMsgAdID) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mWidth,mHeight)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                // With minSplashTimeWhenNoAD at 1000, an error 600 ms after fetchSplashADTime
                // clears the container and requests again, while an error 1500 ms after it only
                // clears the container.
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    //执行了超过指定的超时时间后的操作;
                    mExpressContainer.removeAllViews();
                }else{
                    // 执行了小于指定的超时时间后的操作;
                    mExpressContainer.removeAllViews();
                    initCsjMsgAdView();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the container untouched and fires no callback.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The request asks for one ad, so only the first is used; it replaces the field
                // that destroyView later releases.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                // Render failures use the same window as load errors, so a failure within
                // minSplashTimeWhenNoAD ms of fetchSplashADTime triggers a new request.
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    //执行了超过指定的超时时间后的操作;
                    mExpressContainer.removeAllViews();
                }else{
                    // 执行了小于指定的超时时间后的操作;
                    mExpressContainer.removeAllViews();
                    initCsjMsgAdView();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                try { //容器未显示时才添加广告view
                    if (mExpressContainer != null) {
                        // The view is added only when the container is not yet visible, so if the
                        // caller already shows the container, the rendered ad is dropped and the
                        // listener is not called.
                        if (mExpressContainer.getVisibility() != View.VISIBLE) {
                            mExpressContainer.setVisibility(View.VISIBLE);
                            mExpressContainer.removeAllViews();
                            mExpressContainer.addView(view);

                            // Despite its name, this callback fires once the ad view is in the
                            // container, not on a click.
                            if (onItemAllClickListener !=null){
                                onItemAllClickListener.onItemAllClickListener();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //设置dislike回调
        bindDislike(ad, false);
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

            // Choosing a dislike reason removes the ad view but leaves the container visible, so
            // later render successes add nothing until the caller hides it.
            ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }


            });

    }

    /**
     * Releases only the most recent ad and does not clear the container.
     */
    public void destroyView() {
        if (mTTAd !=null){
            mTTAd.destroy();
        }
    }
    public interface OnItemAllClickListener {
        /**
         * 广告展示到容器后回调
         */
        void onItemAllClickListener();
    }

    /**
     * Only one listener is kept, so a new one replaces the previous and null turns the
     * notification off.
     */
    public void setItemAllClickListener(OnItemAllClickListener listener) {
        this.onItemAllClickListener = listener;
    }
}
