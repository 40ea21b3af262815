// Stand-in for bxm's BxmNativeExpressAd (com.bxm.sdk.ad.advance): render reports an empty view rendered and shown;
// clicking the view closes it (onAdClose).
package com.bxm.sdk.ad.advance.nativeexpress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BxmNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private boolean closed;

    public BxmNativeExpressAd(Context context) {
        view = new View(context);
        view.setOnClickListener(v -> {
            if (closed || listener == null) return;
            closed = true;
            listener.onAdClose(view);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closed || listener == null) return;
            listener.onRenderSuccess(view);
            listener.onAdShow();
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onRenderFail(View view);

        void onAdClose(View view);

        void onRenderSuccess(View view);
    }
}
