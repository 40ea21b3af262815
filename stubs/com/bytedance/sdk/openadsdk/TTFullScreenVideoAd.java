// Stand-in for ByteDance Pangle's TTFullScreenVideoAd (com.bytedance.sdk.openadsdk): showing reports shown, completed
// and closed at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing reports shown, video complete and closed synchronously in one call, unlike Pangle, which
 * first plays a video.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        l.onAdShow();
        l.onVideoComplete();
        l.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
