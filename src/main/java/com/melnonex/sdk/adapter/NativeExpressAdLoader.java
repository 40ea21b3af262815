/*
 * Puts a rendered express ad view into the host container and reports show and click events with
 * ad type 2. It starts no request itself. Its methods are called from outside after rendering and
 * as the ad is seen and tapped.
 */
package com.melnonex.sdk.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.melnonex.sdk.report.AdReporter;

/**
 * 模板广告位：渲染成功后把广告视图放进容器，上报展示与点击
 */
public class NativeExpressAdLoader {
    private static final String TAG = "NativeExpressAdLoader";
    Activity activity;
    String placementId;
    private ViewGroup container;

    public NativeExpressAdLoader(Activity activity, ViewGroup container, String placementId) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
    }

    public void onRenderSuccess(View view) {
        // A null container or null view makes this a no-op.
        if (container != null && view != null) {
            // Clearing first keeps only one ad view in the container.
            container.removeAllViews();
            // A view still attached to another parent must be detached first, because addView
            // throws if the child already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    public void onRenderFail(View view) {
        Log.e(TAG, "render " + placementId + " failed");
    }

    public void reportShow() {
        AdReporter.getInstance().report(activity, 5, 2, placementId, 1103);
    }

    public void reportClick() {
        AdReporter.getInstance().report(activity, 6, 2, placementId, 1104);
    }
}
