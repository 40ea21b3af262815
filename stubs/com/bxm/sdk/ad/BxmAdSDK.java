// Stand-in for the bxm SDK's entry point (com.bxm.sdk.ad, not served here), with only what com.melnonex.sdk calls.
// init and user binding are recorded. A load answers through the listener with one stand-in ad; an empty ad id answers
// onError. The interactive page that the SDK opens on a click, and that borrows the media app's own reward video, is
// played out at once: it asks the app to load its video (type 1), to play it (type 2) once loaded, and closes when the
// app reports the video closed or failed.
package com.bxm.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.bxm.sdk.ad.advance.feedvideo.BxmFeedVideoAd;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class BxmAdSDK {
    public static final int APP_NATIVE_LOAD = 1, APP_NATIVE_SHOW = 2, APP_NATIVE_CLICK = 3, APP_NATIVE_REWARD = 4,
            APP_NATIVE_COMPLETE = 5, APP_NATIVE_CLOSE = 6, APP_NATIVE_ERROR = 7;
    public static String appKey, appName, userData;
    public static boolean debug;
    private static AppNativeListener appNative;

    public static void init(Context context, String key, String name, boolean isDebug) {
        appKey = key;
        appName = name;
        debug = isDebug;
    }

    public static void bindUserData(Context context, String key, String data) {
        userData = data;
    }

    public static void loadFeedAd(Context context, String adId, LoadListener<BxmFeedAd> l) {
        answer(adId, l, () -> new BxmFeedAd(context));
    }

    public static void loadFeedVideoAd(Context context, String adId, LoadListener<BxmFeedVideoAd> l) {
        answer(adId, l, () -> new BxmFeedVideoAd(context));
    }

    private static <T> void answer(String adId, LoadListener<T> l, Supplier<T> make) {
        post(() -> {
            if (TextUtils.isEmpty(adId)) l.onError(-1, "empty ad id");
            else l.onLoad(Collections.singletonList(make.get()));
        });
    }

    public static void setAppNativeListener(AppNativeListener l) {
        appNative = l;
        post(() -> l.onClick(1, ""));
    }

    public static void onAppNativeEvent(int event) {
        AppNativeListener l = appNative;
        if (l == null) return;
        if (event == APP_NATIVE_LOAD) {
            post(() -> l.onClick(2, ""));
        } else if (event == APP_NATIVE_CLOSE || event == APP_NATIVE_ERROR) {
            appNative = null;
            post(l::onActivityClosed);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface LoadListener<T> {
        void onLoad(List<T> ads);

        void onError(int code, String msg);
    }

    public interface AppNativeListener {
        void onClick(int type, String content);

        void onActivityClosed();
    }
}
