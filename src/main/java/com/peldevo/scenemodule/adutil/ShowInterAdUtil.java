/*
 * Shows an interstitial ad, picking the TTAdUtil or GDTUtil loader by AdRateUtil.getAdIndex and
 * falling back to the other loader once if the first load fails. loadInterAd is the only public
 * entry. The private show methods take a flag so that only a first attempt can trigger the
 * fallback. Load success and the other listener events do nothing here, so the caller gets no
 * result back.
 */
package com.peldevo.scenemodule.adutil;

import android.app.Activity;

import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.util.AdRateUtil;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.walkadsdk.adutil.GDTUtil;
import com.peldevo.walkadsdk.adutil.TTAdUtil;
import com.peldevo.walkadsdk.listener.OnAdLoadListenerMy;

/*
 含义：插屏广告
 */
public class ShowInterAdUtil {
    private Activity activity;
    private int viewWidth;
    private int viewHeight;

    public ShowInterAdUtil(Activity activity, int viewWidth, int viewHeight) {
        this.activity = activity;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * Index 1, and any value other than 2, starts with showTT; 2 starts with showGDT.
     */
    public void loadInterAd() {
        int adType = AdRateUtil.getAdIndex("");
        if (adType == 1) {
            showTT(1);
        } else if (adType == 2) {
            showGDT(1);
        } else {
            showTT(1);
        }
    }

    private void showGDT(final int flag) {
        // With flag 2 a failure ends here. With flag 1, showTT(2) is posted to the UI thread, so
        // at most two loads run per loadInterAd call. An exception while creating or starting the
        // loader is printed and triggers no fallback.
        try {
            GDTUtil ttAdUtil = new GDTUtil(activity);
            ttAdUtil.setLisner(new OnAdLoadListenerMy() {
                @Override
                public void loadSuccess() {

                }

                @Override
                public void loadFail() {
                    try {
                        if (flag == 1) {
                            activity.runOnUiThread(() -> {
                                try {
                                    showTT(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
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
            // Logs the position ID before each load, showing which loader was tried.
            LogUtil.e("广点通插屏posid=" + ConfigUtil.GDT_Interaction_ID);
            ttAdUtil.loadGDTInterAd(ConfigUtil.GDT_Interaction_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTT(final int flag) {
        // Same chain as showGDT in reverse: a first failure posts showGDT(2), and a second failure
        // stops.
        try {
            TTAdUtil ttAdUtil = new TTAdUtil(activity);
            ttAdUtil.setLisner(new OnAdLoadListenerMy() {
                @Override
                public void loadSuccess() {

                }

                @Override
                public void loadFail() {
                    try {
                        if (flag == 1) {
                            activity.runOnUiThread(() -> {
                                try {
                                    showGDT(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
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
            LogUtil.e("穿山甲插屏posid=" + ConfigUtil.CSJ_Interaction_ID);
            // The interstitial loader takes only the position ID; no container or size is passed.
            ttAdUtil.loadTTInterAd(ConfigUtil.CSJ_Interaction_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
