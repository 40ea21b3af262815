/*
 * Wraps one ad SDK's loaders for rewarded video, splash, banner express, interstitial and feed
 * ads, each requested by a code id, and turns the SDK's callbacks into calls on one shared
 * OnAdLoadListenerMy. Each public loader first rejects a null or empty code id with loadFail. It
 * then builds an AdSlot, gets a new TTAdNative from TTAdManagerHolder and starts the load; on a
 * result it attaches interaction, dislike and download listeners before it shows or renders the
 * ad. Rendered express views go into a container the caller passes in, replacing what it held. The
 * listener should be set with setLisner before loading, because each callback reads the field at
 * the moment it fires; the held Context must be an Activity for rewarded video and interstitial
 * display, since both cast it.
 */
package com.peldevo.walkadsdk.adutil;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.peldevo.walkadsdk.listener.OnAdLoadListenerMy;
import com.peldevo.walkadsdk.util.LogUtil;

import java.util.List;

/**
 * 穿山甲广告
 */
public class TTAdUtil {
    /**
     * Receives every outcome of every load. Callbacks null-check it when they fire, so replacing
     * it while a request is in flight sends that request's later callbacks to the new listener.
     */
    public OnAdLoadListenerMy listenner;
    /**
     * isDownload and isload are written only by the interstitial download listener: the first
     * onDownloadActive sets isDownload, and a later one sets isload.
     */
    private boolean isDownload;
    private boolean isload;

    /**
     * The stored context is used to create each TTAdNative. Cast to Activity, it also shows
     * rewarded video and interstitial ads and binds the feed ad's dislike dialog.
     */
    public TTAdUtil(Context context) {
        this.context = context;
    }

    public void setLisner(OnAdLoadListenerMy listenner) {
        this.listenner = listenner;
    }

    public Context context;

    //加载视频广告
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Shared by the rewarded video download listener and both express ad download listeners. Once
     * any of them sets it to true, the one-time "downloading" log is suppressed for all of them;
     * only the video listener's onIdle resets it.
     */
    boolean mHasShowDownloadActive = false;

    private final static String TAG = "TTAdUtil";


    private int mCoin = 0;

    /**
     * Loads a rewarded video for codeid and shows it as soon as its material arrives, without
     * waiting for caching. coin appears only in the reward log line. On success the listener hears
     * loadSuccess, then videoComplete, videoReward and videoClose as the player reports them;
     * onVideoError reports loadFail even after a successful load.
     */
    public void loadVideoAd(String codeid, int coin, String posName) {
        try {
            // A null or empty code id fails before the SDK is contacted, so loadFail is called
            // synchronously on the caller's thread.
            if (codeid == null || "".equals(codeid)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            // A new TTAdNative is created for each request and is held only in this local
            // variable.
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            // Reward name, user id and media extra are fixed here; only the code id changes
            // between calls, and playback is requested in portrait.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeid)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();

            // The load is asynchronous: this method returns right after the request starts, and
            // every result arrives through the callbacks below.
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Request errors report loadFail; the SDK's code and message go only to the
                    // logs.
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                    Log.e("adsdk", "csj onError  code=" + code + "  message=" + message);
                    LogUtil.e(message);
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少因为网络问题带来的体验影响
                @Override
                public void onRewardVideoCached() {
                    // This callback and onRewardVideoAdLoad both call loadSuccess, so one
                    // successful request can report success twice: once on load and once on cache.
                    LogUtil.e("rewardVideoAd video cached");
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                    LogUtil.e("rewardVideoAd loaded 广告类型：" + ad.getRewardVideoAdType());
                    // The ad is kept in mttRewardVideoAd so the nested listeners can reach it, and
                    // a later load overwrites it. The show call below casts context to Activity
                    // inside this callback, outside the surrounding try, so a non-Activity context
                    // throws there.
                    mttRewardVideoAd = ad;
                    //设置广告的交互回调
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            LogUtil.e("rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            LogUtil.e("rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            LogUtil.e("rewardVideoAd close");
                            if (listenner != null) {
                                listenner.videoClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtil.e("rewardVideoAd complete");
                            if (listenner != null) {
                                listenner.videoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            LogUtil.e("rewardVideoAd error");
                            if (listenner != null) {
                                listenner.loadFail();
                            }
                        }

                        // The SDK calls this after playback to report its reward check.
                        // videoReward is sent whatever rewardVerify holds, and rewardAmount and
                        // rewardName are only logged.
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            //视频广告完成后，验证奖励回调
                            LogUtil.e("verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName);
                            LogUtil.e("视频回调TTAdUtil" + coin);
                            if (listenner != null) {
                                listenner.videoReward();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });

                    //展示广告
                    mttRewardVideoAd.showRewardVideoAd((Activity) context);

                    // The download listener is attached after showRewardVideoAd has been called.
                    // It only logs progress and drives mHasShowDownloadActive.
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // An idle state re-arms the one-time "downloading" log for this
                            // listener and for the express ad download listeners that share the
                            // flag.
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            // The pause hint is logged only on the first active event after a
                            // reset, while the DML debug line above is written on every progress
                            // update.
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                                LogUtil.e("下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            LogUtil.e("下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            LogUtil.e("下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                            LogUtil.e("下载完成，点击下载区域重新下载");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);

                            LogUtil.e("安装完成，点击下载区域打开");
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building the slot or starting the request end up here;
            // callbacks run later, outside this try.
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }

    //加载开屏广告
    //开屏广告加载超时时间建议大于3000ms
    private static int AD_TIME_OUT = 3000;

    /**
     * Loads a splash ad into mSplashContainer with the 3000 ms limit in AD_TIME_OUT. Error and
     * timeout both report loadFail; skip, countdown end or an unusable container report
     * clickCancel. No path here calls loadSuccess, so the caller learns of a shown splash only by
     * its absence of failure.
     */
    public void loadSplashAd(final FrameLayout mSplashContainer, final Activity activity, String codeid, String posName) {
        try {
            if (codeid == null || "".equals(codeid)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeid)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @MainThread
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("TTSplash==" + message);
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @MainThread
                @Override
                public void onTimeout() {
                    LogUtil.e("TTSplash开屏广告加载超时");
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    LogUtil.e("TTSplash开屏广告加载ok");
                    // A null ad returns before any listener call, so the caller hears neither
                    // success nor failure.
                    if (ad == null) {
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    // The view is shown only when it exists, the container is non-null and the
                    // activity is not finishing. Otherwise clickCancel is reported, the same
                    // signal used for a skip or the end of the countdown.
                    if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                        // Clearing first keeps a single splash view in the container if the same
                        // container is reused.
                        mSplashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                        mSplashContainer.addView(view);
                    } else {
                        if (listenner != null) {
                            listenner.clickCancel();
                        }
                    }

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtil.e("开屏广告点击");

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtil.e("开屏广告展示");

                        }

                        @Override
                        public void onAdSkip() {
                            LogUtil.e("开屏广告跳过");
                            // Skip and countdown end both map to clickCancel, so the caller cannot
                            // tell them apart.
                            if (listenner != null) {
                                listenner.clickCancel();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtil.e("开屏广告倒计时结束");
                            if (listenner != null) {
                                listenner.clickCancel();
                            }
                        }
                    });
                    //如果是下载类型的广告，可以注册下载状态回调监听
                    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        // Download tracking is registered only for download-type ads. hasShow
                        // belongs to this listener alone, unlike mHasShowDownloadActive, so each
                        // splash ad logs "downloading" once.
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            boolean hasShow = false;

                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!hasShow) {
                                    LogUtil.e("下载中...");
                                    hasShow = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                LogUtil.e("下载暂停...");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                LogUtil.e("下载失败...");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                LogUtil.e("下载完成...");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                LogUtil.e("安装完成...");
                            }
                        });
                    }
                }
            }, AD_TIME_OUT);
        } catch (Exception e) {
            // Catches synchronous failures only. The exception message is logged before loadFail
            // is sent.
            e.printStackTrace();
            LogUtil.e("TT头条广告异常" + e.getMessage());
            if (listenner != null) {
                listenner.loadFail();
            }
        }

    }

    /**
     * Loads one banner express ad of width by height dp into mExpressContainer. loadSuccess is
     * reported as soon as an ad arrives, before rendering. The rendered view replaces the
     * container's contents only if rendering succeeds; a render failure is only logged.
     */
    public void loadExpressAd(String codeId, final ViewGroup mExpressContainer, final Activity activity, int width, int height, String posName) {
        try {
            if (codeId == null || "".equals(codeId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }

            // Emptying the container before the request means the previous ad disappears even if
            // this load then fails; onError clears it again.
            mExpressContainer.removeAllViews();
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(width, height)
                    .build();
            //请求广告
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("load error : " + code + ", " + message);
                    mExpressContainer.removeAllViews();
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list counts as a failure. Otherwise only the first ad is
                    // used, even if more were returned.
                    if (ads == null || ads.size() == 0) {
                        if (listenner != null) {
                            listenner.loadFail();
                        }
                        return;
                    }
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                    TTNativeExpressAd mTTAd = ads.get(0);
                    // Listeners are bound before render() so that the render result callbacks can
                    // reach the container.
                    bindAdListener(mTTAd, mExpressContainer, activity);
                    mTTAd.render();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }

    }

    /**
     * Wires one express ad to its container: clicks report videoReward, a successful render swaps
     * in the view, and a dislike choice clears the container. Shared by loadExpressAd and
     * loadTTfeedAd.
     */
    private void bindAdListener(TTNativeExpressAd ad, final ViewGroup mExpressContainer, final Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.e("广告被点击");
                if (listenner != null) {
                    // A click on this ad is reported through videoReward, the same call the
                    // rewarded video uses for its reward.
                    listenner.videoReward();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.e("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("render fail:");

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.e("render suc:");
                //返回view的宽高 单位 dp

                mExpressContainer.removeAllViews();
                // A null view leaves the container empty, since the line above has already cleared
                // it.
                if (view != null) {
                    mExpressContainer.addView(view);

                }
            }
        });
        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {

                // Picking a dislike reason removes the ad. Cancelling the dislike dialog only
                // reports clickCancel and leaves the ad on screen.
                mExpressContainer.removeAllViews();

                if (listenner != null) {
                    listenner.clickCancel();
                }
            }

            @Override
            public void onCancel() {
                LogUtil.e("点击取消 ");
                if (listenner != null) {
                    listenner.clickCancel();
                }
            }

            @Override
            public void onRefuse() {

            }
        });

        // Ads that are not download-type need no download listener, so binding stops here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.e("点击开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Reads and sets the shared flag, so if another ad has already set it, this ad's
                // first progress event is not logged.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtil.e("下载中，点击暂停");

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.e("下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.e("下载失败，点击重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtil.e("安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.e("点击安装");

            }
        });
    }


    //加载Banner
    public void loadExpressAdHomeBig(String codeId, final ViewGroup mExpressContainer, final Activity activity, int width, int height, String posName) {
        // Sends the same request as loadExpressAd but without an image size. Success is reported
        // only after the view renders and is added, and a render failure reports loadFail; see
        // bindAdListenerHomeBig.
        try {
            if (codeId == null || "".equals(codeId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }

            // Clears the old ad before the request, as loadExpressAd does, so a failed load leaves
            // the container empty.
            mExpressContainer.removeAllViews();
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                    .build();
            //请求广告
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("load error : " + code + ", " + message);
                    mExpressContainer.removeAllViews();
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty result is the only load-time signal here; a fetched ad reports
                    // nothing until it renders.
                    if (ads == null || ads.size() == 0) {
                        if (listenner != null) {
                            listenner.loadFail();
                        }
                        return;
                    }

                    TTNativeExpressAd mTTAd = ads.get(0);
                    bindAdListenerHomeBig(mTTAd, mExpressContainer, activity, codeId, posName);
                    mTTAd.render();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }

    /**
     * Same dislike, click and download wiring as bindAdListener. The render callbacks differ: they
     * carry the loadSuccess and loadFail outcome for loadExpressAdHomeBig.
     */
    private void bindAdListenerHomeBig(TTNativeExpressAd ad, final ViewGroup mExpressContainer, final Activity activity, String codeId, String posName) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.e("广告被点击");
                if (listenner != null) {
                    listenner.videoReward();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.e("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("render fail:");
                // A render failure is the only failure signal after a successful fetch, because
                // the loader itself sent no success on load.
                if (listenner != null) {
                    listenner.loadFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.e("render suc:");
                //返回view的宽高 单位 dp

                mExpressContainer.removeAllViews();
                if (view != null) {
                    mExpressContainer.addView(view);

                    // Success is reported only when a non-null view was added, so a null view
                    // leaves the caller with neither loadSuccess nor loadFail.
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                }
            }
        });
        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                mExpressContainer.removeAllViews();
                if (listenner != null) {
                    listenner.clickCancel();
                }
            }

            @Override
            public void onCancel() {
                LogUtil.e("点击取消 ");
                if (listenner != null) {
                    listenner.clickCancel();
                }
            }

            @Override
            public void onRefuse() {

            }
        });

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.e("点击开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtil.e("下载中，点击暂停");

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.e("下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.e("下载失败，点击重新下载");


            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtil.e("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.e("点击安装");

            }
        });
    }


    /**
     * Holds the most recent interstitial. Its render callback shows whichever ad is stored here
     * when rendering finishes, so a second load before the first renders replaces the first.
     */
    TTNativeExpressAd mTTAdInter;

    //加载穿山甲插屏
    public void loadTTInterAd(String adPlatformInfoId) {
        // Requests one 300 by 300 dp interstitial and shows it over the context Activity once it
        // renders. This method has no try/catch, so exceptions from building the slot or starting
        // the request reach the caller.
        if (adPlatformInfoId == null || "".equals(adPlatformInfoId)) {
            if (listenner != null) {
                listenner.loadFail();
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlatformInfoId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(300, 300) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                .build();

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                LogUtil.e("穿山甲插屏onError:" + code + "   " + message);
                if (listenner != null) {
                    listenner.loadFail();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Unlike the other loaders, an empty result returns without any listener call.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                LogUtil.e("穿山甲插屏成功:");
                if (listenner != null) {
                    // loadSuccess fires on fetch, before rendering, and no callback reports a
                    // render failure afterwards.
                    listenner.loadSuccess();
                }
                mTTAdInter = ads.get(0);

                bindInterAdListener(mTTAdInter);
                mTTAdInter.render();
            }
        });
    }

    /**
     * Binds display and download tracking for the interstitial. Render success is the only
     * callback that acts: it displays the ad.
     */
    private void bindInterAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shows mTTAdInter rather than the ad passed in, on the constructor's context cast
                // to Activity.
                mTTAdInter.showInteractionExpressAd((Activity) context);
            }
        });

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // The first progress event sets isDownload and a later one sets isload; once both
                // are true, further events change nothing.
                if (!isDownload) {
                    isDownload = true;
                } else {
                    if (!isload) {
                        isload = true;
                    }
                }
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

    //穿山甲信息流
    public void loadTTfeedAd(String codeid, final ViewGroup mExpressContainer, final Activity activity, int width, int height, String posName) {
        // Loads one native express feed ad of width by height dp. The rendered view goes into
        // mExpressContainer through bindAdListener, so clicks, dislike and rendering behave as in
        // loadExpressAd.
        try {
            if (codeid == null || "".equals(codeid)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeid)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                    .build();
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("load error : " + code + ", " + message);

                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                //请求广告，会调用此回调，如果请求到广告，ads数组不为空
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    LogUtil.e("onNativeExpressAdLoad" + (ads == null ? 0 : ads.size()));
                    // A non-empty list counts as success. loadSuccess fires before the container
                    // is cleared and the ad is rendered, and only the first ad is used.
                    if (ads != null && ads.size() > 0) {
                        if (listenner != null) {
                            listenner.loadSuccess();
                        }

                        TTNativeExpressAd mTTAd = ads.get(0);

                        mExpressContainer.removeAllViews();
                        // The dislike dialog is bound to the constructor's context cast to
                        // Activity, not to the activity argument.
                        bindAdListener(mTTAd, mExpressContainer, (Activity) context);
                        mTTAd.render();
                    } else {
                        if (listenner != null) {
                            listenner.loadFail();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions here are only printed; unlike the other loaders, the listener gets no
            // loadFail.
            e.printStackTrace();
        }
    }
}
