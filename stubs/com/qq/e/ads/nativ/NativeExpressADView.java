// Stand-in for Tencent GDT's NativeExpressADView (com.qq.e): an empty view; render reports it rendered and exposed;
// clicking it closes it (onADClosed).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean closed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> {
            if (closed) return;
            closed = true;
            listener.onADClosed(this);
        });
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closed) return;
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener l) {
    }

    public void destroy() {
        closed = true;
    }
}
