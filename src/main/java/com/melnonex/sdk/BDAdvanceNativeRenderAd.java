/*
 * Entry point for self-rendered native ads. loadAD starts a NativeRenderAdLoader bound to this
 * object. notifyLoaded and notifyFailed pass results to the listener set through
 * setBdAdvanceNativeRenderListener, and do nothing when none is set.
 */
package com.melnonex.sdk;

import android.app.Activity;
import android.support.annotation.Keep;
import android.view.ViewGroup;

import com.melnonex.sdk.adapter.NativeRenderAdLoader;

import java.util.List;

public class BDAdvanceNativeRenderAd {
    protected Activity activity;
    public String placementId;
    private BDAdvanceNativeRenderListener listener;

    /**
     * @param container 自渲染广告由媒体自己绘制，容器在 registerViewForInteraction 时再交给广告
     */
    @Keep
    public BDAdvanceNativeRenderAd(Activity activity, ViewGroup container, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Keep
    public void setBdAdvanceNativeRenderListener(BDAdvanceNativeRenderListener listener) {
        this.listener = listener;
    }

    @Keep
    public void loadAD() {
        // Each call builds a new loader, so calling loadAD more than once starts separate loads.
        new NativeRenderAdLoader(activity, this, placementId).load();
    }

    public void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void notifyLoaded(List<BDAdvanceNativeRenderItem> adItems) {
        if (listener != null) {
            listener.onLoadAd(adItems);
        }
    }
}
