/*
 * Loads and plays a rewarded video ad through TTAdUtil or GDTUtil, chosen by
 * AdRateUtil.getAdIndex, with a loading dialog shown while a load is pending. Each show method
 * sets a listener that hides the dialog on a load result or a click cancel. That listener forwards
 * load and playback events to the optional VideoAdListener, and on a first failure it starts the
 * other loader with model 2. The caller should set the listener before showVideoAd, because events
 * that arrive while it is null are dropped.
 */
package com.peldevo.scenemodule.adutil;

import android.app.Activity;
import android.content.Context;

import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.util.AdRateUtil;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.weight.CustomProgress;
import com.peldevo.walkadsdk.adutil.GDTUtil;
import com.peldevo.walkadsdk.adutil.TTAdUtil;
import com.peldevo.walkadsdk.listener.OnAdLoadListenerMy;

/**
 * description：视频广告
 */
public class ShowVideoUtil {
    private Activity context;
    /**
     * Optional; every forward checks it for null, so events are dropped while it is unset.
     */
    private VideoAdListener videoAdListener;
    /**
     * Holds the current loading dialog; showDialog replaces it and hindDialog clears it.
     */
    private CustomProgress fragmentLoadingDialog;

    public void setVideoAdListener(VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    public ShowVideoUtil(Activity context) {
        this.context = context;
    }

    public void showVideoAd() {
        try {
            int index = AdRateUtil.getAdIndex("");
            LogUtil.e("index=" + index);
            // Only indexes 1 and 2 start a load; any other index shows nothing and calls no
            // listener method.
            switch (index) {
                case 1:
                    showTTVideo(context, 1);
                    break;
                case 2:
                    showGDTVideo(context, 1);
                    break;
            }
        } catch (Exception e) {
            // If reading the index or starting a load throws, the TTAdUtil path is tried as a
            // first attempt.
            e.printStackTrace();
            showTTVideo(context, 1);
        }
    }

    private void showTTVideo(Context context, int model) {
        showDialog(context);
        TTAdUtil ttAdUtil = new TTAdUtil(context);
        ttAdUtil.setLisner(new OnAdLoadListenerMy() {
            @Override
            public void loadSuccess() {
                hindDialog();
                if (null != videoAdListener)
                    videoAdListener.loadSuccess();
            }

            @Override
            public void loadFail() {
                hindDialog();
                // Model 1 is the first attempt, so a failure starts the GDTUtil path with model 2
                // instead of reporting it. Only a model 2 failure reaches the listener, so the
                // caller gets a single loadFail, and only after both loaders have failed.
                if (model == 1) {
                    showGDTVideo(context, 2);
                } else {
                    if (null != videoAdListener)
                        videoAdListener.loadFail();
                }

            }

            @Override
            public void clickCancel() {
                // Cancel only hides the dialog; the listener is not told.
                hindDialog();
            }

            @Override
            public void videoReward() {
                if (null != videoAdListener) {
                    videoAdListener.videoReward();
                }
            }

            @Override
            public void videoComplete() {
                if (null != videoAdListener)
                    videoAdListener.videoComplete();
            }

            @Override
            public void videoClose() {
                if (null != videoAdListener)
                    videoAdListener.videoClose();
            }
        });
        ttAdUtil.loadVideoAd(ConfigUtil.CSJ_VIDEO_ID, 0, "");
    }


    private void showGDTVideo(Context context, int model) {
        showDialog(context);
        GDTUtil gdtUtil = new GDTUtil(context);
        gdtUtil.setLisner(new OnAdLoadListenerMy() {
            @Override
            public void loadSuccess() {
                hindDialog();
                if (null != videoAdListener)
                    videoAdListener.loadSuccess();
            }

            @Override
            public void loadFail() {
                hindDialog();
                if (model == 1) {
                    showTTVideo(context, 2);
                } else {
                    if (null != videoAdListener)
                        videoAdListener.loadFail();
                }
            }

            @Override
            public void clickCancel() {
                hindDialog();
            }

            @Override
            public void videoReward() {
                if (null != videoAdListener) {
                    videoAdListener.videoReward();
                }
            }

            @Override
            public void videoComplete() {
                if (null != videoAdListener)
                    videoAdListener.videoComplete();
            }

            @Override
            public void videoClose() {
                if (null != videoAdListener)
                    videoAdListener.videoClose();
            }
        });
        // The config flag picks the express or the standard GDTUtil video loader for the same
        // position ID.
        if (ConfigUtil.GDT_ExpressRewardVideoType) {
            gdtUtil.loadExpressVideoAd(ConfigUtil.GDT_VIDEO_ID, 0, "");
        } else {
            gdtUtil.loadVideoAd(ConfigUtil.GDT_VIDEO_ID, 0, "");
        }
    }


    private void showDialog(Context context) {
        try {
            // Dismissing the old dialog first keeps only one dialog on screen, e.g. when a
            // fallback load opens a new one.
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
            }
            fragmentLoadingDialog = CustomProgress.show(context, "请稍后...", true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hindDialog() {
        try {
            // The field is cleared only if the dialog was still showing; otherwise the reference
            // stays until the next showDialog replaces it.
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
                fragmentLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
