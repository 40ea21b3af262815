// Stand-in for Tencent GDT's UnifiedInterstitialAD (com.qq.e): loading answers onADReceive (onNoAD for an empty id);
// show puts an empty view in a dialog and reports it opened and exposed, onADClosed when the dialog is dismissed
// (or close() is called); the full-screen kind reports opened, exposed, completed and closed as soon as the
// main thread runs on.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
                return;
            }
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        if (destroyed || dialog != null) return;
        dialog = new Dialog(activity);
        View view = new View(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (!destroyed) listener.onADClosed();
        });
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoComplete();
            listener.onADClosed();
        });
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void destroy() {
        destroyed = true;
        close();
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    public int getAdPatternType() {
        return 1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExt() {
        return new HashMap<>();
    }
}
