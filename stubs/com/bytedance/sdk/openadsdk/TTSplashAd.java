// Stand-in for ByteDance Pangle's TTSplashAd (com.bytedance.sdk.openadsdk): an empty splash view, reported shown once
// the listener is set; having nothing to count down it then reports time over; clicking it reports skip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean closed;

    TTSplashAd(Context context) {
        view = TTAdNative.emptyView(context, () -> close(true));
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        TTAdNative.post(() -> {
            if (closed) return;
            l.onAdShow(view, 0);
            close(false);
        });
    }

    private void close(boolean skip) {
        if (closed || listener == null) return;
        closed = true;
        if (skip) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
