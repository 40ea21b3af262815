// Stand-in for Tencent GDT's ExpressRewardVideoAD (com.qq.e): loadAD answers onAdLoaded and onVideoCached (onError for
// an empty id); showAD reports shown, exposed, completed, rewarded and closed next on the main thread (as the ad's own
// screen does, after the caller has set what it does on closing).
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class ExpressRewardVideoAD {
    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private boolean shown;
    private long expireTimestamp;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(AdError.noPosId());
                return;
            }
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + 1800000;
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD(Activity activity) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShow();
            listener.onExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onClose();
        });
    }
}
