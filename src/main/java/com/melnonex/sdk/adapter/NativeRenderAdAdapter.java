/*
 * Wraps one BxmFeedAd as the SDK's self-rendered native item, passing the title, description,
 * icon, images, image mode and view straight through from the wrapped ad.
 * registerViewForInteraction connects the caller's container and click views to the ad. It reports
 * shows and clicks to the owning NativeRenderAdLoader and forwards each event to the caller's
 * listener.
 */
package com.melnonex.sdk.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.melnonex.sdk.BDAppNativeOnClickListener;
import com.melnonex.sdk.BaseNativeRenderAdItem;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;

import java.util.List;

public class NativeRenderAdAdapter extends BaseNativeRenderAdItem {
    private NativeRenderAdLoader parent;
    private BxmFeedAd feedAd;

    public NativeRenderAdAdapter(NativeRenderAdLoader parent, BxmFeedAd bxmAd) {
        this.parent = parent;
        this.feedAd = bxmAd;
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, final BDAdvanceNativeRenderListener.AdInteractionListener adInteractionListener) {

        // The base-class click listener is stored before the ad's views are registered, so it is
        // already in place when any click from them arrives.
        setBdAppNativeOnClickListener(new BDAppNativeOnClickListener() {
            @Override
            public void onActivityClosed() {
                if (adInteractionListener != null) {
                    adInteractionListener.onActivityClosed();
                }
            }

            @Override
            public void onClick(int type, String content) {
                if (adInteractionListener != null) {
                    adInteractionListener.onClick(type, content);
                }
            }
        });

        feedAd.registerViewForInteraction(container, clickViews, new BxmFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, BxmFeedAd adItem) {
                // A click runs in this order: base-class registration, then the loader report,
                // then the caller callback; a null caller listener skips only the last step.
                registerAppNativeOnClickListener();
                parent.reportClick();
                if (adInteractionListener != null) {
                    adInteractionListener.onAdClicked(view, adItem);
                }
            }

            @Override
            public void onAdShow(BxmFeedAd adItem) {
                // The loader counts the show even when the caller gave no listener.
                parent.reportShow();
                if (adInteractionListener != null) {
                    adInteractionListener.onAdShow(adItem);
                }
            }
        });
    }


    @Override
    public int getImageMode() {
        return feedAd.getImageMode();
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public View getAdView() {
        return feedAd.getAdView();
    }

    @Override
    public List<String> getImageList() {
        return feedAd.getImageList();
    }

    /**
     * Empty, so nothing in the wrapped ad is resumed.
     */
    @Override
    public void resume() {
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    @Override
    public String getIcon() {
        return feedAd.getIcon();
    }

    @Override
    public void destroy() {

    }

}
