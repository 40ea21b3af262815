// Stand-in for ByteDance Pangle's TTRewardVideoAd (com.bytedance.sdk.openadsdk): showing reports shown, completed,
// reward verified and closed next on the main thread (as the ad's own screen does, after the caller has set its listener).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing posts shown, complete, reward verified (always true, with the slot's amount and name)
 * and closed in one run, unlike Pangle, which plays a video before verifying any reward.
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void setShowDownLoadBar(boolean show) {
    }

    public int getRewardVideoAdType() {
        return 0;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            onRewardVerify(rewardVerify, rewardAmount, rewardName, 0, "");
        }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }
    }
}
