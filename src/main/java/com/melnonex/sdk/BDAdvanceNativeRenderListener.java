/*
 * Callback contract for native render ads: onLoadAd delivers the loaded items, onAdFailed signals
 * failure, and a nested listener reports clicks, shows and page events.
 */
package com.melnonex.sdk;

import android.view.View;

import com.bxm.sdk.ad.advance.feed.BxmFeedAd;

import java.util.List;

public interface BDAdvanceNativeRenderListener {
    void onLoadAd(List<BDAdvanceNativeRenderItem> items);

    void onAdFailed();

    interface AdInteractionListener {
        void onAdClicked(View view, BxmFeedAd ad);

        void onAdShow(BxmFeedAd ad);

        void onActivityClosed();

        void onClick(int type, String content);
    }
}
