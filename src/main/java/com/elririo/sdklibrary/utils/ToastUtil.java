/*
 * Shows short or long text toasts on the main thread through one shared Toast, which is centered
 * with 18 sp text when created. Public calls post to a main-looper Handler, so callers on any
 * thread are handled. The private overload then reuses the existing Toast by changing its text and
 * duration. When init(true) was called, it instead cancels the Toast first so a freshly styled one
 * replaces it.
 */
package com.elririo.sdklibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sToast;

    /**
     * Set only by init and false until then, so by default the shared Toast is updated in place.
     */
    private static boolean isJumpWhenMore;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(boolean isJumpWhenMore) {
        ToastUtil.isJumpWhenMore = isJumpWhenMore;
    }

    public static void showToast(Context context, String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showLongToast(Context context, String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            }
        });
    }

    private static void showToast(Context context, CharSequence text, int duration) {
        if (isJumpWhenMore) cancelToast();
        if (sToast == null) {
            sToast = Toast.makeText(context, text, duration);
            TextView tvMessage = (TextView) sToast.getView().findViewById(android.R.id.message);
            tvMessage.setTextSize(18);
            sToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sToast.setText(text);
            sToast.setDuration(duration);
        }
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
