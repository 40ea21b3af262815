/*
 * Adapts a BxmFeedVideoAd to BDAdvanceFeedVideoAdItem. The caller stores its listener with
 * registerViewForInteraction and then calls render, which attaches a callback to the wrapped ad
 * that reports play completion, show and click through AdReporter and forwards each event to the
 * stored listener. Because the listener field is read only when an event fires, registering after
 * render still reaches later events. When no ad was supplied, render does nothing and the getters
 * return null, an empty string or zero.
 */
package com.melnonex.sdk.adapter;

import android.view.View;

import com.melnonex.sdk.BDAdvanceFeedVideoAdItem;
import com.melnonex.sdk.BDAdvanceFeedVideoListener;
import com.melnonex.sdk.report.AdReporter;
import com.bxm.sdk.ad.advance.feedvideo.BxmFeedVideoAd;

public class FeedVideoAdAdapter implements BDAdvanceFeedVideoAdItem {
    private BxmFeedVideoAd videoAd;
    /**
     * Null until registerViewForInteraction runs; each callback checks it before forwarding.
     */
    private BDAdvanceFeedVideoListener.FeedVideoAdListener listener;
    /**
     * Supplies the activity and placementId passed to every report call below.
     */
    private FeedVideoAdLoader parent;

    public FeedVideoAdAdapter(FeedVideoAdLoader feedVideoAd, BxmFeedVideoAd videoAd) {
        this.videoAd = videoAd;
        this.parent = feedVideoAd;
    }

    @Override
    public void destroy() {
        if (videoAd != null) {
            videoAd.p();
        }
    }

    @Override
    public void registerViewForInteraction(BDAdvanceFeedVideoListener.FeedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        if (videoAd != null) {
            // Each reported event is sent to AdReporter before the caller's listener is told, so
            // reports go out even with no listener set.
            videoAd.a(new BxmFeedVideoAd.FeedVideoAdListener() {
                @Override
                public void onPlayCompleted() {
                    reportPlayCompleted();
                    if (listener != null) {
                        listener.onPlayCompleted();
                    }
                }

                @Override
                public void onPlayError() {
                    // Play errors and closes are only forwarded, never reported.
                    if (listener != null) {
                        listener.onPlayError();
                    }
                }

                @Override
                public void onAdClose() {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                @Override
                public void onAdClicked() {
                    reportAdClick();
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    reportAdShow();
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            });
            videoAd.o();
        }
    }

    @Override
    public View getAdView() {
        if (videoAd != null) {
            return videoAd.n();
        }
        return null;
    }

    @Override
    public String getAdCoverImg() {
        if (videoAd != null) {
            return videoAd.c();
        }
        return "";
    }

    @Override
    public int getAdVideoDuration() {
        if (videoAd != null) {
            return videoAd.d();
        }
        return 0;
    }

    public void reportPlayCompleted() {
        // Show, click and completion each pass their own pair of numeric codes with the same third
        // argument of 3, together with the loader's activity and placementId.
        AdReporter.getInstance().report(parent.activity, 7, 3, parent.placementId, 1105);
    }

    public void reportAdShow() {
        AdReporter.getInstance().report(parent.activity, 5, 3, parent.placementId, 1103);
    }

    public void reportAdClick() {
        AdReporter.getInstance().report(parent.activity, 6, 3, parent.placementId, 1104);
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }
}
