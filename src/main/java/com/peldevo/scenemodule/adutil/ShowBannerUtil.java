/*
 * Loads a banner-style feed ad into a caller-supplied container, choosing between the TTAdUtil and
 * GDTUtil loaders by the index from AdRateUtil.getAdIndex. loadBannerPar is the entry point.
 * showTT and showGDT each build a loader with a listener, and if the first attempt fails that
 * listener starts the other loader once. On success the container is made visible, and so is the
 * parent set through setMain_banner_contparent if there is one; the other listener events do
 * nothing. The parent must be set before a load completes for its visibility to change.
 */
package com.peldevo.scenemodule.adutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.util.AdRateUtil;
import com.peldevo.walkadsdk.adutil.GDTUtil;
import com.peldevo.walkadsdk.adutil.TTAdUtil;
import com.peldevo.walkadsdk.listener.OnAdLoadListenerMy;

/*
 含义：banner广告
 */
public class ShowBannerUtil {
    private Activity activity;
    /**
     * Receives the ad view from either loader. It must be non-null, since each loadSuccess calls
     * setVisibility on it without a check.
     */
    private ViewGroup mBannerContainer;
    private int viewWidth;
    private int viewHeight;
    /**
     * Optional outer view; while it is null, only mBannerContainer is shown on success.
     */
    private ViewGroup main_banner_contparent = null;

    public ShowBannerUtil(Activity activity, ViewGroup mBannerContainer, int viewWidth, int viewHeight) {
        this.activity = activity;
        this.mBannerContainer = mBannerContainer;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void setMain_banner_contparent(ViewGroup main_banner_contparent) {
        this.main_banner_contparent = main_banner_contparent;
    }

    /**
     * Index 1, and any value other than 2 (e.g. 0 or 3), starts with showTT; 2 starts with
     * showGDT. Flag 1 marks a first attempt that may fall back once.
     */
    public void loadBannerPar() {
        int floatAdType = AdRateUtil.getAdIndex("");
        if (floatAdType == 1) {
            showTT(1);
        } else if (floatAdType == 2) {
            showGDT(1);
        } else {
            showTT(1);
        }
    }


    //广点通信息流，用BANNER广告位 兼容穿山甲和广点通
    public void showGDT(final int flag) {
        // With flag 1 a failure falls back to showTT(2). Flag 2 marks the fallback itself, so the
        // chain stops there and the two methods cannot keep calling each other. An exception while
        // building or starting the loader is only printed and triggers no fallback.
        try {
            GDTUtil gdtUtil = new GDTUtil(activity);
            gdtUtil.setLisner(new OnAdLoadListenerMy() {
                @Override
                public void loadSuccess() {
                    if (null != main_banner_contparent)
                        main_banner_contparent.setVisibility(View.VISIBLE);
                    mBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void loadFail() {
                    try {
                        // The fallback load is posted to the UI thread, so it starts there
                        // whichever thread delivered the failure.
                        activity.runOnUiThread(() -> {
                            try {
                                if (flag == 1) {
                                    showTT(2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void videoClose() {
                }

                @Override
                public void videoComplete() {
                }

                @Override
                public void videoReward() {
                }
            });
            // The width passed is viewWidth plus 30, e.g. 300 becomes 330. No height is given,
            // unlike the loader call in showTT.
            gdtUtil.refreshNativeAd(ConfigUtil.GDT_Express_ID, mBannerContainer, activity, (viewWidth + 30), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //广点通单独广告
    public void showGDTSingle() {
        // Uses a separate position ID and the plain viewWidth, and has no fallback, so a failure
        // leaves the views unchanged.
        try {
            GDTUtil GDTUtil = new GDTUtil(activity);
            GDTUtil.setLisner(new OnAdLoadListenerMy() {
                @Override
                public void loadSuccess() {
                    if (null != main_banner_contparent)
                        main_banner_contparent.setVisibility(View.VISIBLE);
                    mBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void loadFail() {
                }

                @Override
                public void videoClose() {
                }

                @Override
                public void videoComplete() {
                }

                @Override
                public void videoReward() {
                }
            });
            GDTUtil.refreshNativeAd(ConfigUtil.GDT_Idiom_Express_ID, mBannerContainer, activity, viewWidth, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showTT(final int flag) {
        // Mirror of showGDT: with flag 1 a failure falls back to showGDT(2), and with flag 2 the
        // chain ends.
        try {
            TTAdUtil ttAdUtil = new TTAdUtil(activity);
            ttAdUtil.setLisner(new OnAdLoadListenerMy() {
                @Override
                public void loadSuccess() {
                    if (null != main_banner_contparent)
                        main_banner_contparent.setVisibility(View.VISIBLE);
                    mBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void loadFail() {
                    try {
                        activity.runOnUiThread(() -> {
                            try {
                                if (flag == 1) {
                                    showGDT(2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void videoClose() {
                }

                @Override
                public void videoComplete() {
                }

                @Override
                public void videoReward() {
                }
            });
            // Passes both viewWidth and viewHeight to the TTAdUtil feed loader.
            ttAdUtil.loadTTfeedAd(ConfigUtil.CSJ_Express_ID, mBannerContainer, activity, viewWidth, viewHeight, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
