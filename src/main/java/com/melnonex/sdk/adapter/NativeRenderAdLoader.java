/*
 * Loads feed ad material from the bxm SDK for one placement, wraps each result in a
 * NativeRenderAdAdapter, and passes the list to a BDAdvanceNativeRenderAd so the host can render
 * it itself. Audit mode, an SDK error and an empty result all end in notifyFailed. The loader also
 * keeps the activity and placement id for reportShow and reportClick, which send events 5 and 6
 * with ad type 4.
 */
package com.melnonex.sdk.adapter;

import android.app.Activity;
import android.util.Log;

import com.bxm.sdk.ad.BxmAdSDK;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.melnonex.sdk.BDAdvanceNativeRenderAd;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.melnonex.sdk.report.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染广告：向 bxm 请求信息流素材，包成 NativeRenderAdAdapter 交给媒体
 */
public class NativeRenderAdLoader {
    private static final String TAG = "NativeRenderAdLoader";
    Activity activity;
    String placementId;
    private BDAdvanceNativeRenderAd renderAd;

    public NativeRenderAdLoader(Activity activity, BDAdvanceNativeRenderAd renderAd, String placementId) {
        this.activity = activity;
        this.renderAd = renderAd;
        this.placementId = placementId;
    }

    public void load() {
        // Audit mode skips the network request entirely and fails the ad at once.
        if (BDAdvanceConfig.getInstance().isAudit()) {
            renderAd.notifyFailed();
            return;
        }
        BxmAdSDK.loadFeedAd(activity, placementId, new BxmAdSDK.LoadListener<BxmFeedAd>() {
            @Override
            public void onLoad(List<BxmFeedAd> ads) {
                List<BDAdvanceNativeRenderItem> items = new ArrayList<>();
                // Null from the SDK is handled the same as an empty list.
                if (ads != null) {
                    for (BxmFeedAd ad : ads) {
                        items.add(new NativeRenderAdAdapter(NativeRenderAdLoader.this, ad));
                    }
                }
                // Zero ads becomes a failure, so notifyLoaded only ever gets a non-empty list.
                if (items.isEmpty()) {
                    renderAd.notifyFailed();
                } else {
                    renderAd.notifyLoaded(items);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The code and message are only logged; the render ad gets notifyFailed without
                // them.
                Log.e(TAG, "load " + placementId + " failed: " + code + " " + msg);
                renderAd.notifyFailed();
            }
        });
    }

    public void reportShow() {
        AdReporter.getInstance().report(activity, 5, 4, placementId, 1103);
    }

    public void reportClick() {
        AdReporter.getInstance().report(activity, 6, 4, placementId, 1104);
    }
}
