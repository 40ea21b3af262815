// Stand-in for Tencent GDT's NativeExpressADView (com.qq.e): an empty view of the ADSize (dp; full width for -1, no
// height for an auto height); render reports it rendered and exposed;
// clicking it closes it (onADClosed).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean closed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float dp = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(size.width > 0 ? Math.round(size.width * dp) : ViewGroup.LayoutParams.MATCH_PARENT,
                size.height > 0 ? Math.round(size.height * dp) : 0));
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
