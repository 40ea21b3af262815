/*
 * Requests one interstitial express ad as soon as the content view is set up, renders it, and
 * shows it from the render-success callback. initAdAppId3 creates the ad manager and native loader
 * on first use, loadAd3 starts the request, and bindAdListener attaches the display callbacks,
 * plus download callbacks for one interaction type. mIsLoaded3 records whether the current ad has
 * rendered, so showInterActionAdVideo can show it again or start a new request instead. The ad is
 * destroyed together with the activity.
 */
package com.teldeza.sykq.activitys.ad;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CsjInteractionVideoActivity extends BaseActivity {


    private TTAdManager ttAdManager3;

    private TTAdNative mTTAd3Native3;

    private TTNativeExpressAd mTTAd3;

    /**
     * False from each new load until rendering succeeds; showInterActionAdVideo reads it.
     */
    private boolean mIsLoaded3 = false;
    /**
     * Makes the "downloading" toast appear once per activity instance rather than on every
     * progress callback.
     */
    private boolean mHasShowDownloadActive3 = false;

    private FrameLayout mSplashContainer;

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        mSplashContainer = findViewById(R.id.splash_container);
        // Must run before loadAd3, because the request uses the mTTAd3Native3 loader created
        // there.
        initAdAppId3();
        loadAd3();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interaction_video;
    }


    private void loadAd3() {
        // Called with the "ChaPing" key before each request; its return value is not used here.
        MyApplication.getCsjOtherChannel("ChaPing");
        loadInterActionAd3("945989249", 1);

    }


    private void initAdAppId3() {
        // The manager and the loader are each created at most once per activity, and the
        // permission request goes out only when the manager is first created.
        if (ttAdManager3 == null) {
            ttAdManager3 = TTAdSdk.getAdManager();
            ttAdManager3.requestPermissionIfNecessary(CsjInteractionVideoActivity.this);
        }
        if (mTTAd3Native3 == null) {
            mTTAd3Native3 = ttAdManager3.createAdNative(this);
        }

    }


    /**
     * Builds a slot for a single ad and starts an asynchronous load; results arrive on the
     * listener, which binds and renders the first ad.
     */
    private void loadInterActionAd3(String codeId, int count) {
        //插屏广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(1080, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        //调用插屏广告异步请求接口
        mTTAd3Native3.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "load error : " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result stops here without a message, leaving any earlier ad in
                // mTTAd3.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Reset before rendering, so showInterActionAdVideo will not show this ad until
                // onRenderSuccess sets the flag to true.
                mIsLoaded3 = false;
                mTTAd3 = ads.get(0);
                // Listeners are attached before render(), so the render outcome reaches the
                // callbacks below.
                bindAdListener(mTTAd3);
                mTTAd3.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int i) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int i) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "渲染成功");
                // Marks the ad as ready, then shows it at once, so each successful render displays
                // the ad without any user action.
                mIsLoaded3 = true;
                mTTAd3.showInteractionExpressAd(CsjInteractionVideoActivity.this);
            }
        });
        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != 4) {
            // Download callbacks are attached only when the interaction type is 4, the case the
            // comment above names.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "点击开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mHasShowDownloadActive3) {
                    mHasShowDownloadActive3 = true;
                    ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjInteractionVideoActivity.this, "点击安装");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad has loaded yet.
        if (mTTAd3 != null) {
            mTTAd3.destroy();
        }
    }


    @OnClick(R.id.watch_inter)
    public void onViewClicked() {
    }

    /**
     * Shows the rendered ad again if one is ready; otherwise it starts a new load, which shows the
     * ad once it has rendered.
     */
    public void showInterActionAdVideo() {
        if (mTTAd3 != null && mIsLoaded3) {
            mTTAd3.showInteractionExpressAd(CsjInteractionVideoActivity.this);
        } else {
            loadAd3();
        }
    }
}
