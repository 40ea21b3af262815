/*
 * Disables a view at once and re-enables it LIMIT_TIME milliseconds later through the view's own
 * message queue, so repeat taps within that second are ignored.
 */
package com.teldeza.sykq.utils;

import android.view.View;

/**
 * 防止按钮连续点击
 */
public class ButtonLimitClickUtils {

    private static final long LIMIT_TIME = 1000;

    public static void setLimitClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, LIMIT_TIME);
    }
}
