/*
 * Holder interface whose only content is the nested callback contract for feed ad clicks,
 * impressions, activity close and typed click payloads.
 */
package com.melnonex.sdk;

import android.view.View;

import com.bxm.sdk.ad.advance.feed.BxmFeedAd;

public interface BDAdvanceFeedListener {

    interface AdInteractionListener {
        void onAdClicked(View view, BxmFeedAd ad);

        void onAdShow(BxmFeedAd ad);

        void onActivityClosed();

        void onClick(int type, String content);
    }
}
