/*
 * Contract for one loaded feed video ad. It exposes the ad's view and media details and accepts a
 * playback and interaction listener.
 */
package com.melnonex.sdk;

import android.view.View;

public interface BDAdvanceFeedVideoAdItem {
    void destroy();

    void registerViewForInteraction(BDAdvanceFeedVideoListener.FeedVideoAdListener listener);

    void render();

    View getAdView();

    String getAdCoverImg();

    int getAdVideoDuration();

    String getSdkTag();
}
