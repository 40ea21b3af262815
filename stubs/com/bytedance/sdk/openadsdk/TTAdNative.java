// Stand-in for ByteDance Pangle's TTAdNative (com.bytedance.sdk.openadsdk): each load answers on the main thread through
// the caller's listener with a stand-in ad, or with onError when the code id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_CODE = 40004;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** An empty view that counts as closed when clicked (its close button). */
    static View emptyView(Context context, Runnable onClose) {
        View v = new View(context);
        v.setOnClickListener(x -> onClose.run());
        return v;
    }

    private static boolean empty(AdSlot slot, ErrorListener l) {
        if (slot != null && !TextUtils.isEmpty(slot.codeId)) return false;
        post(() -> l.onError(ERROR_CODE, "code id is empty"));
        return true;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        if (empty(slot, l)) return;
        // Load and cache are reported together in one posted task here; Pangle reports the cache
        // callback only after the video has been downloaded.
        post(() -> {
            l.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            l.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        if (empty(slot, l)) return;
        post(() -> {
            l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            l.onFullScreenVideoCached();
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        // The timeout is ignored and onTimeout is never called, unlike Pangle, which reports
        // onTimeout when a splash load exceeds the timeout.
        loadSplashAd(slot, l);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l) {
        if (empty(slot, l)) return;
        post(() -> l.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        if (empty(slot, l)) return;
        post(() -> l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
