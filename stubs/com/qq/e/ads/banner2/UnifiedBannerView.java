// Stand-in for Tencent GDT's UnifiedBannerView (com.qq.e): an empty view; loadAD reports it received and exposed (onNoAD
// for an empty id); clicking it closes it (onADClosed).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean closed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            if (closed) return;
            closed = true;
            listener.onADClosed();
        });
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closed) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
                return;
            }
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        closed = true;
    }
}
