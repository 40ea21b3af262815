/*
 * Reports the result of a feed video load, either a failure or a list of items. It also nests the
 * per-item playback and interaction callback.
 */
package com.melnonex.sdk;

import java.util.List;

public interface BDAdvanceFeedVideoListener {
    void onAdFailed();

    void onLoadList(List<BDAdvanceFeedVideoAdItem> items);

    interface FeedVideoAdListener {
        void onPlayCompleted();

        void onPlayError();

        void onAdClose();

        void onAdClicked();

        void onAdShow();
    }
}
