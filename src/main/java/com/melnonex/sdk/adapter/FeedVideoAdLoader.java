/*
 * Requests feed video ads from the bxm SDK for one placement and hands the results to a
 * BDAdvanceFeedVideoAd as adapter items. The audit check and both SDK listener branches each end
 * in either notifyLoaded or notifyFailed on that ad. Each adapter is built with this loader as
 * well as its SDK ad.
 */
package com.melnonex.sdk.adapter;

import android.app.Activity;
import android.util.Log;

import com.bxm.sdk.ad.BxmAdSDK;
import com.bxm.sdk.ad.advance.feedvideo.BxmFeedVideoAd;
import com.melnonex.sdk.BDAdvanceFeedVideoAd;
import com.melnonex.sdk.BDAdvanceFeedVideoAdItem;
import com.melnonex.sdk.manager.BDAdvanceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频信息流：向 bxm 请求，包成 FeedVideoAdAdapter（它自己上报展示、点击、播完）
 */
public class FeedVideoAdLoader {
    private static final String TAG = "FeedVideoAdLoader";
    Activity activity;
    String placementId;
    private BDAdvanceFeedVideoAd videoAd;

    public FeedVideoAdLoader(Activity activity, BDAdvanceFeedVideoAd videoAd, String placementId) {
        this.activity = activity;
        this.videoAd = videoAd;
        this.placementId = placementId;
    }

    public void load() {
        // In audit mode no request is made, and the ad is failed at once so the caller still gets
        // a result.
        if (BDAdvanceConfig.getInstance().isAudit()) {
            videoAd.notifyFailed();
            return;
        }
        BxmAdSDK.loadFeedVideoAd(activity, placementId, new BxmAdSDK.LoadListener<BxmFeedVideoAd>() {
            @Override
            public void onLoad(List<BxmFeedVideoAd> ads) {
                List<BDAdvanceFeedVideoAdItem> items = new ArrayList<>();
                // A null list from the SDK is handled the same as an empty one.
                if (ads != null) {
                    for (BxmFeedVideoAd ad : ads) {
                        items.add(new FeedVideoAdAdapter(FeedVideoAdLoader.this, ad));
                    }
                }
                // An empty result counts as failure, so notifyLoaded only ever receives a
                // non-empty list.
                if (items.isEmpty()) {
                    videoAd.notifyFailed();
                } else {
                    videoAd.notifyLoaded(items);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message go only to the log, and the ad is told just that
                // loading failed.
                Log.e(TAG, "load " + placementId + " failed: " + code + " " + msg);
                videoAd.notifyFailed();
            }
        });
    }
}
