// Stand-in for bxm's BxmFeedAd (com.bxm.sdk.ad.advance), not served here: an empty feed ad made by the caller's loader;
// registering the views reports it shown, a click on a registered view reports a click.
package com.bxm.sdk.ad.advance.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BxmFeedAd {
    private final View adView;

    public BxmFeedAd(Context context) {
        adView = new View(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        if (l == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        new Handler(Looper.getMainLooper()).post(() -> l.onAdShow(this));
    }

    public int getImageMode() {
        return 0;
    }

    public View getAdView() {
        return adView;
    }

    public List<String> getImageList() {
        return new ArrayList<>();
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getIcon() {
        return "";
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, BxmFeedAd ad);

        void onAdShow(BxmFeedAd ad);
    }
}
