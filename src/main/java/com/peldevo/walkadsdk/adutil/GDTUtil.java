/*
 * Loads and shows rewarded video, express rewarded video, splash, banner, native express and
 * interstitial ads through the com.qq.e ad SDK, reporting each outcome to one shared
 * OnAdLoadListenerMy. Each public load method first turns a null or empty ad id into loadFail,
 * then builds an SDK ad object whose anonymous listener forwards SDK events to that listener, and
 * starts the load. Most ads are shown or attached as soon as their load callback fires. Banner,
 * native view and interstitial instances are kept in fields so that the previous one is destroyed
 * before a new one takes its place. Call setLisner before loading, because every forward is
 * skipped while the listener is null.
 */
package com.peldevo.walkadsdk.adutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peldevo.walkadsdk.listener.OnAdLoadListenerMy;
import com.peldevo.walkadsdk.util.LogUtil;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public class GDTUtil {

    /**
     * Used to build the reward, express reward, native and interstitial ads; the express reward
     * and interstitial paths cast it to Activity, so for those it must be an Activity.
     */
    public Context context;
    private static final String TAG = "GDTUtil";
    /**
     * Single receiver for every ad type; a later setLisner call redirects callbacks even from ads
     * that are already loading.
     */
    public OnAdLoadListenerMy listenner;
    /**
     * Current banner; getBanner destroys it before replacing it, so at most one banner from this
     * instance is live.
     */
    UnifiedBannerView bv;
    /**
     * Last native express view shown; onADLoaded destroys it before taking the new one.
     */
    NativeExpressADView nativeExpressADView;
    /**
     * Held in a field so that onADLoad can reach the same instance to check hasShown and call
     * showAD.
     */
    RewardVideoAD rewardVideoAD;
    ExpressRewardVideoAD expressRewardVideoAD;
    public int mCoin;    //金币

    public GDTUtil(Context context) {
        this.context = context;
        rewardComplete = false;
    }

    public void setLisner(OnAdLoadListenerMy listenner) {
        this.listenner = listenner;
    }

    public boolean rewardComplete = false;


    /**
     * Loads a rewarded video and shows it from onADLoad. Forwards reward, completion and close
     * events, and turns SDK errors and thrown exceptions into loadFail. loadSuccess can arrive
     * twice for one ad, from onADLoad and again from onVideoCached.
     */
    public void loadVideoAd(String adId, int coin, String userId) {
        try {
            if (adId == null || "".equals(adId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            rewardVideoAD = new RewardVideoAD(context, adId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    LogUtil.e("gdt_onADLoad");
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }

                    // The hasShown check keeps showAD from running twice on one instance if the
                    // load callback repeats.
                    if (!rewardVideoAD.hasShown()) {
                        rewardVideoAD.showAD();
                    }


                }

                @Override
                public void onADShow() {
                    LogUtil.e("gdt_onADShow");

                }

                @Override
                public void onADExpose() {
                    LogUtil.e("gdt_onADShow");
                }


                @Override
                public void onReward(Map<String, Object> map) {
                    LogUtil.e("gdt_onReward");
                    if (listenner != null) {
                        listenner.videoReward();
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.e("gdt_onVideoComplete");
                    if (listenner != null) {
                        listenner.videoComplete();
                    }
                }

                @Override
                public void onADClose() {
                    LogUtil.e("gdt_onADClose");
                    if (listenner != null) {
                        listenner.videoClose();
                    }
                }

                // Any SDK error ends as loadFail, and its code and message are written both to
                // LogUtil and to the "adsdk" Log tag.
                @Override
                public void onError(AdError adError) {
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                    LogUtil.e("gdt_onError" + "  " + adError.getErrorCode() + "   " + adError.getErrorMsg());
                    Log.e("adsdk", "gdt_onError code=" + adError.getErrorCode() + "  message=" + adError.getErrorMsg());
                }

                @Override
                public void onVideoCached() {
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                }

                @Override
                public void onADClick() {
                }
            });

            // Returns at once; the outcome arrives later through the listener above, outside this
            // try block.
            rewardVideoAD.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }


    /**
     * Same flow as loadVideoAd for the express rewarded video type, except that a load callback on
     * an instance that has already been shown reports loadFail instead of showing it again.
     */
    public void loadExpressVideoAd(String adId, int coin, String userId) {
        try {
            if (adId == null || "".equals(adId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            expressRewardVideoAD = new ExpressRewardVideoAD(context, adId, new ExpressRewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    if (!expressRewardVideoAD.hasShown()) {
                        if (listenner != null) {
                            listenner.loadSuccess();
                        }
                        // The Activity cast runs inside the callback after loadExpressVideoAd has
                        // returned, so a ClassCastException here is not caught by the surrounding
                        // try.
                        expressRewardVideoAD.showAD((Activity) context);
                    } else {
                        if (listenner != null) {
                            listenner.loadFail();
                        }
                    }

                }


                @Override
                public void onVideoCached() {
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    if (listenner != null) {
                        listenner.videoReward();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (listenner != null) {
                        listenner.videoComplete();
                    }
                }

                @Override
                public void onClick() {

                }

                @Override
                public void onClose() {
                    if (listenner != null) {
                        listenner.videoClose();
                    }
                }

                @Override
                public void onError(AdError adError) {
                    if (listenner != null) {
                        listenner.loadFail();
                    }

                    Log.e("adsdk", "gdt ExpressVideo onError= " + adError.getErrorCode() + "  " + adError.getErrorMsg());
                }
            });

            expressRewardVideoAD.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }


    //开屏
    public void loadSplashAd(FrameLayout contailer, Activity activity, String adId, String userId) {

        try {
            if (adId == null || "".equals(adId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }

            SplashAD splashAD = new SplashAD(activity, adId, new SplashADListener() {
                @Override
                public void onADDismissed() { //广告显示结束
                    if (listenner != null) {
                        listenner.clickCancel();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtil.e("adError==" + adError.getErrorMsg() + "  " + adError.getErrorCode());
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @Override
                public void onADPresent() {
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADLoaded(long l) {

                }

            }, 0);
            // Loads and displays in one call, so the container must already be in the visible
            // layout.
            splashAD.fetchAndShowIn(contailer);
        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }

    //Banner
    public void loadBannerAd(String adId, ViewGroup contailer, Activity activity, String userId) {
        try {
            if (adId == null || "".equals(adId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            UnifiedBannerView banner = getBanner(adId, contailer, activity, userId);
            banner.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 每次加载都销毁旧的BannerView并创建新的
    private UnifiedBannerView getBanner(String adId, ViewGroup contailer, Activity activity, String userId) {
        if (bv != null) {
            contailer.removeAllViews();
            bv.destroy();
        }
        bv = new UnifiedBannerView(activity, // 传入的是Activity
                adId,
                new UnifiedBannerADListener() {

                    @Override
                    public void onNoAD(AdError error) {
                        if (listenner != null) {
                            listenner.loadFail();
                        }
                    }

                    @Override
                    public void onADReceive() {
                        if (listenner != null) {
                            listenner.loadSuccess();
                        }
                    }

                    // Exposure also reports loadSuccess, so one banner usually produces two
                    // loadSuccess calls, one on receive and one on exposure.
                    @Override
                    public void onADExposure() {
                        if (listenner != null) {
                            listenner.loadSuccess();
                        }
                    }

                    // Closing the banner is reported as clickCancel, the same event the splash
                    // uses for dismissal.
                    @Override
                    public void onADClosed() {
                        if (listenner != null) {
                            listenner.clickCancel();
                        }

                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADOpenOverlay() {

                    }

                    @Override
                    public void onADCloseOverlay() {

                    }

                    @Override
                    public void onADClicked() {


                    }
                });
        contailer.addView(bv, getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    /**
     * Width is the screen width minus 30 px and height is width divided by 6.4, rounded. On a 1080
     * px wide screen that gives 1050 by 169, since 1080 / 6.4 = 168.75. FrameLayout params are
     * returned whatever the container type.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x - 30, Math.round(screenSize.x / 6.4f));
    }

    //非定制信息流广告
    public void refreshNativeAd(String adId, ViewGroup contailer, Activity activity, int width, String userId) {
        try {
            if (adId == null || "".equals(adId)) {
                LogUtil.e("refreshNativeAd id 为空");
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            // 高度 -2 表示自适应
            NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(width, -2), adId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    LogUtil.e("refreshNativeAd onNoAD" + adError.getErrorMsg());
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) { //返回的条数为1
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                    LogUtil.e("refreshNativeAd onADLoaded");
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // Relies on the list holding at least one view, which matches the single ad
                    // requested by loadAD(1).
                    nativeExpressADView = list.get(0);
                    // 2 为视频类广告
                    if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                        nativeExpressADView.setMediaListener(mediaListener);
                    }
                    // Render results come back later through onRenderFail or onRenderSuccess,
                    // which only log, so the view is added to the container without waiting for
                    // them.
                    nativeExpressADView.render();
                    // Clears whatever the container holds, including views this class did not add,
                    // so the ad becomes its only child.
                    if (contailer.getChildCount() > 0) {
                        contailer.removeAllViews();
                    }
                    if (nativeExpressADView != null)
                        contailer.addView(nativeExpressADView);
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    LogUtil.e("refreshNativeAd onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    LogUtil.e("refreshNativeAd onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                }

                // A click on the native ad is forwarded as videoReward, the same event rewarded
                // videos use for granting a reward.
                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    if (listenner != null) {
                        listenner.videoReward();
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    LogUtil.e("refreshNativeAd onADCloseOverlay");
                }
            });

            // Video options must be set before loadAD so that they apply to the ad being
            // requested; autoplay is muted.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.setVideoPlayPolicy(1);
            nativeExpressAD.loadAD(1);
        } catch (Exception e) {
            e.printStackTrace();
            if (listenner != null) {
                listenner.loadFail();
            }
        }
    }

    /**
     * Attached only to views whose ad pattern type is 2; every callback is empty, so video events
     * are received and dropped.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }
    };

    /**
     * Builds a "state:...,duration:...,position:..." string from the player's state, duration and
     * position, or an empty string when the player is null.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState()
                    + ",duration:" + videoPlayer.getDuration()
                    + ",position:" + videoPlayer.getCurrentPosition();
        }
        return "";
    }

    /**
     * Current interstitial, kept so that onADReceive can show it and getIAD can close and destroy
     * it before the next load.
     */
    private UnifiedInterstitialAD iad;

    /**
     * Validates the id, swaps in a fresh interstitial through getIAD and starts loading. Showing
     * happens later in onADReceive. Thrown exceptions are only printed.
     */
    public void loadGDTInterAd(String adId) { //插屏
        try {
            if (adId == null || "".equals(adId)) {
                if (listenner != null) {
                    listenner.loadFail();
                }
                return;
            }
            iad = getIAD(adId);
            iad.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes and destroys any previous interstitial, then builds a new one with the context cast
     * to Activity. Because this runs inside loadGDTInterAd's try, a failed cast is caught there
     * and only printed.
     */
    private UnifiedInterstitialAD getIAD(String adPosId) {
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD((Activity) context, adPosId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Reports loadSuccess before show, so the listener hears of the load just
                    // before the interstitial appears.
                    LogUtil.e("广点通插屏onADReceive:");
                    if (listenner != null) {
                        listenner.loadSuccess();
                    }
                    if (iad != null)
                        iad.show();
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtil.e("广点通插屏onNoAD:" + adError.getErrorCode() + "   " + adError.getErrorMsg());
                    if (listenner != null) {
                        listenner.loadFail();
                    }
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                }
            });
        }
        return iad;
    }

}
