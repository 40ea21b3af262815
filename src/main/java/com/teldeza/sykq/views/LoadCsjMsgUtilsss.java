/*
 * Requests one template (express) ad through the ByteDance open ad SDK, renders it and puts the
 * rendered view into a FrameLayout supplied by the caller. load stores the context, container,
 * size and ad id on the shared instance. It then gets the ad manager and native loader if needed
 * and sends the request. The load callback renders the first ad returned. Its interaction listener
 * inserts the view when rendering succeeds, and its dislike dialog clears the container. Load and
 * render failures clear the container and may send a new request. An optional listener receives 1
 * when the ad is shown and 2 when the dislike dialog is cancelled.
 */
package com.teldeza.sykq.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class LoadCsjMsgUtilsss {
    /**
     * Eager single instance: each load call overwrites the context, container, size and id, so
     * every caller shares one set of state and one current ad.
     */
    static LoadCsjMsgUtilsss instance = new LoadCsjMsgUtilsss();
    private Context mContext;
    private TTAdManager mTTMang;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private int mWidth;
    private int mHeight;
    private FrameLayout mExpressContainer;
    /**
     * Window in milliseconds. Both failure handlers compare it with the time elapsed since
     * fetchSplashADTime to choose between stopping and requesting again.
     */
    private int minSplashTimeWhenNoAD = 1000;
    private String mCsjMsgAdId = "YOUR_CSJ_MSG_AD_ID";
    private long fetchSplashADTime = 0;
    private OnItemAllClickListener onItemAllClickListener;

    public static LoadCsjMsgUtilsss getInstance() {
        return instance;
    }

    public void load(Context context, FrameLayout expressContainer, int width, int height, String adId) {
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;
        this.mExpressContainer = expressContainer;
        // A null or empty adId keeps the id already stored, so an id from an earlier call stays in
        // effect.
        if (!TextUtils.isEmpty(adId)) {
            this.mCsjMsgAdId = adId;
        }
        initCsjMsgAdAppId();
    }

    private void initCsjMsgAdAppId() {
        if (mTTMang == null) {
            this.mTTMang = TTAdSdk.getAdManager();
        }
        // The loader is only created while no ad has been loaded. Once an ad exists, later loads
        // reuse the existing loader, and a null context leaves it unset.
        if (this.mTTAd == null && mContext != null) {
            this.mTTAdNative = mTTMang.createAdNative(mContext.getApplicationContext());
        }
        initCsjMsgAdView();
    }

    private void initCsjMsgAdView() {
        // 创建TT广告请求类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCsjMsgAdId)
                .setSupportDeepLink(true)
                //请求1条广告
                .setAdCount(1)
                //个性化模板广告的大小
                .setExpressViewAcceptedSize(mWidth, mHeight)
                .build();
        //调用广告请求接口
        if (mTTAdNative == null) {
            // Without a loader nothing is requested and no callback fires, so the container is
            // left as it was.
            return;
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears the container in both branches. It requests again only when no more than
                // minSplashTimeWhenNoAD ms have passed since fetchSplashADTime.
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    mExpressContainer.removeAllViews();
                } else {
                    mExpressContainer.removeAllViews();
                    initCsjMsgAdView();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept. It replaces the field that destroyView acts on, so
                // destroyView only reaches the most recent ad.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Rendering reports back through onRenderSuccess or onRenderFail of the listener
                // bound just above, so binding has to happen before render.
                mTTAd.render();
            }
        });
    }

    /**
     * 绑定ExpressView到容器中
     *
     * @param ad 穿山甲返回的模板广告数据
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            // 广告点击回调
            @Override
            public void onAdClicked(View view, int type) {

            }

            // 广告展示回调
            @Override
            public void onAdShow(View view, int type) {

            }

            // 广告渲染失败回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    mExpressContainer.removeAllViews();
                } else {
                    mExpressContainer.removeAllViews();
                    initCsjMsgAdView();
                }
            }

            // 广告渲染成功回调
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                try {
                    // The view is inserted only while the container is not visible. A render that
                    // arrives while it is showing leaves the current content in place and sends no
                    // 1 to the listener.
                    if (mExpressContainer != null && mExpressContainer.getVisibility() != View.VISIBLE) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                        if (onItemAllClickListener != null) {
                            onItemAllClickListener.onItemAllClickListener(1);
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

    /**
     * 设置点击关闭按钮的Dialog
     *
     * @param ad            Toutiao原生模板广告
     * @param customStyle   未使用
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The cast requires load to have been given an Activity context; any other Context type
        // throws ClassCastException here.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Only the views are removed and the container stays VISIBLE, so a later
                // successful render will not insert a new view.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(2);
                }
            }

            @Override
            public void onRefuse() {

            }
        });

    }
    /**
     * The field keeps its value after destroy, so the loader is not recreated on the next load.
     */
    public void destroyView(){
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    public interface OnItemAllClickListener {
        /**
         * claseVideo  1:渲染成功并展示  2:取消dislike
         */
        void onItemAllClickListener(int claseVideo );
    }

    /**
     * One listener slot: a new listener replaces the old one, and null stops the 1 and 2
     * notifications.
     */
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

}
