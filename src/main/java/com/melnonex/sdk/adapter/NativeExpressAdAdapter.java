/*
 * Wraps one BxmNativeExpressAd as the SDK's native express item. render connects the ad's
 * interaction events to the owning NativeExpressAdLoader, which records shows and clicks and
 * receives the render outcome, and then starts rendering. Clicks reach the caller's listener
 * through the base-class click listener installed by setBDAdvanceNativeExpressListener.
 */
package com.melnonex.sdk.adapter;

import android.view.View;

import com.melnonex.sdk.BDAdvanceNativeExpressAdItem;
import com.melnonex.sdk.BDAppNativeOnClickListener;
import com.melnonex.sdk.BaseNativeExpressAdItem;
import com.bxm.sdk.ad.advance.nativeexpress.BxmNativeExpressAd;

public class NativeExpressAdAdapter extends BaseNativeExpressAdItem {
    private NativeExpressAdLoader parent;
    private BxmNativeExpressAd expressAd;


    public NativeExpressAdAdapter(NativeExpressAdLoader parent, BxmNativeExpressAd expressAd) {
        this.parent = parent;
        this.expressAd = expressAd;
    }

    @Override
    public void render() {
        // The interaction listener is attached before expressAd.render() runs, so the render
        // success and failure callbacks below go to the parent loader.
        expressAd.setExpressInteractionListener(new BxmNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // On a click, the base class's app click listener is registered first, and then
                // the loader records the click.
                registerAppNativeOnClickListener();
                parent.reportClick();
            }

            @Override
            public void onAdShow() {
                parent.reportShow();
            }

            @Override
            public void onRenderFail(View view) {
                parent.onRenderFail(view);
            }

            // Close events are ignored here.
            @Override
            public void onAdClose(View view) {

            }

            @Override
            public void onRenderSuccess(View view) {
                parent.onRenderSuccess(view);
            }
        });
        expressAd.render();

    }

    @Override
    public int getImageMode() {
        // Returns a fixed -1 rather than asking the wrapped ad, because this item supplies a
        // ready-made view.
        return -1;
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public View getExpressAdView() {
        return expressAd.getExpressAdView();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setBDAdvanceNativeExpressListener(final BDAdvanceNativeExpressAdItem.ExpressAdInteractionListener listener) {
        // Adapts the caller's listener into a BDAppNativeOnClickListener; a null listener is
        // tolerated and makes both callbacks no-ops.
        setBdAppNativeOnClickListener(new BDAppNativeOnClickListener() {
            @Override
            public void onActivityClosed() {
                if(listener!=null){
                    listener.onActivityClosed();
                }
            }

            @Override
            public void onClick(int type, String content) {
                if(listener!=null){
                    listener.onClick(type,content);
                }
            }
        });
    }
}
