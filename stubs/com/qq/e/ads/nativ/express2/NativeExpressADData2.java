// Stand-in for Tencent GDT's NativeExpressADData2 (com.qq.e): render reports onRenderSuccess and exposure of an empty
// view; clicking the view closes it (onAdClosed).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeExpressADData2 {
    private final View view;
    private AdEventListener listener;
    private boolean closed;

    NativeExpressADData2(Context context) {
        view = new View(context);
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
