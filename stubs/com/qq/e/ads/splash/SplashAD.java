// Stand-in for Tencent GDT's SplashAD (com.qq.e): fetchAndShowIn puts an empty view in the container and reports it
// loaded, presented and exposed; having nothing to count down it is then dismissed. An empty id answers onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000);
            container.removeAllViews();
            container.addView(new View(activity));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            listener.onADDismissed();
        });
    }

    public Map<String, Object> getExt() {
        return new HashMap<>();
    }

    public String getECPMLevel() {
        return "";
    }
}
