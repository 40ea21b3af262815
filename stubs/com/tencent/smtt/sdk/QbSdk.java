// Stands in for Tencent X5 com.tencent.smtt.sdk.QbSdk: the X5 core is not loaded, pages run in the platform WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
