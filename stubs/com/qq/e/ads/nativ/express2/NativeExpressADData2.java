// Stand-in for Tencent GDT's NativeExpressADData2 (com.qq.e): render reports onRenderSuccess and exposure of an empty
// view of the size asked for (dp; full width for -1, no height for an auto height); clicking the view closes it
// (onAdClosed).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeExpressADData2 {
    private final View view;
    private AdEventListener listener;
    private boolean closed;

    NativeExpressADData2(Context context, int width, int height) {
        view = new View(context);
        float dp = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? Math.round(width * dp) : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? Math.round(height * dp) : 0));
        view.setOnClickListener(v -> {
            if (closed || listener == null) return;
            closed = true;
            listener.onAdClosed();
        });
    }

    public void setAdEventListener(AdEventListener l) {
        listener = l;
    }

    public void setMediaListener(MediaEventListener l) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closed || listener == null) return;
            listener.onRenderSuccess();
            listener.onExposed();
        });
    }

    public View getAdView() {
        return view;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }

    public void destroy() {
        closed = true;
    }
}
