/*
 * Entry point for feed video ads: the caller builds it with an activity and placement id, sets a
 * listener, then calls loadAD. loadAD hands this object to a new FeedVideoAdLoader, which reports
 * back through notifyLoaded or notifyFailed.
 */
package com.melnonex.sdk;

import android.app.Activity;
import android.support.annotation.Keep;

import com.melnonex.sdk.adapter.FeedVideoAdLoader;

import java.util.List;

public class BDAdvanceFeedVideoAd {
    protected Activity activity;
    public String placementId;
    private BDAdvanceFeedVideoListener listener;

    @Keep
    public BDAdvanceFeedVideoAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Keep
    public void setBDAdvanceFeedVideoListener(BDAdvanceFeedVideoListener listener) {
        this.listener = listener;
    }

    @Keep
    public void loadAD() {
        requestAd();
    }

    private void requestAd() {
        // Each load builds a fresh loader and passes this object as its callback target.
        new FeedVideoAdLoader(activity, this,placementId).load();
    }

    public void notifyFailed() {
        // With no listener set, the result is silently dropped.
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void notifyLoaded(List<BDAdvanceFeedVideoAdItem> adItems) {
        if (listener != null) {
            listener.onLoadList(adItems);
        }
    }
}
