/*
 * Holds an activity and placement id for a feed ad slot, and sends show reports (event 5) and
 * click reports (event 6) with ad type 1 through AdReporter.
 */
package com.melnonex.sdk.adapter;

import android.app.Activity;

import com.melnonex.sdk.report.AdReporter;

/**
 * 信息流广告位：上报展示与点击
 */
public class FeedAdLoader {
    Activity activity;
    String placementId;

    public FeedAdLoader(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void reportShow() {
        AdReporter.getInstance().report(activity, 5, 1, placementId, 1103);
    }

    public void reportClick() {
        AdReporter.getInstance().report(activity, 6, 1, placementId, 1104);
    }
}
