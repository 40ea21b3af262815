// Stand-in for bxm's BxmFeedVideoAd (com.bxm.sdk.ad.advance), whose members the app calls by their obfuscated names:
// a(listener) sets the listener, o() renders (reports shown and play completed), n() the empty ad view (clicking it
// closes the ad), c() the cover image, d() the duration, p() destroys.
package com.bxm.sdk.ad.advance.feedvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BxmFeedVideoAd {
    private final View view;
    private FeedVideoAdListener listener;
    private boolean closed;

    public BxmFeedVideoAd(Context context) {
        view = new View(context);
        view.setOnClickListener(v -> {
            if (closed || listener == null) return;
            closed = true;
            listener.onAdClose();
        });
    }

    public void a(FeedVideoAdListener l) {
        listener = l;
    }

    public void o() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closed || listener == null) return;
            listener.onAdShow();
            listener.onPlayCompleted();
        });
    }

    public View n() {
        return view;
    }

    public String c() {
        return "";
    }

    public int d() {
        return 0;
    }

    public void p() {
        closed = true;
    }

    public interface FeedVideoAdListener {
        void onPlayCompleted();

        void onPlayError();

        void onAdClose();

        void onAdClicked();

        void onAdShow();
    }
}
