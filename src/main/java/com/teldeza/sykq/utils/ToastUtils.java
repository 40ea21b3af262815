/*
 * Shows short or long toasts through one shared static Toast, cancelling the previous one first.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 应用的提示：同一时间只显示一条，新提示替换旧提示
 */
public class ToastUtils {

    /**
     * The toast currently shown; replaced on each show and cleared by cancelToast().
     */
    private static Toast mToast;

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // A null context or null/empty text shows nothing and leaves any current toast in place.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        cancelToast();
        // The application context keeps the static toast from holding on to an activity.
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        mToast.show();
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
