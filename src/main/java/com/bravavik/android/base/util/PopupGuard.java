/*
 * Process-wide debounce: shouldBlock returns true within one second of the last allowed call, and
 * otherwise records the time and returns false.
 */
package com.bravavik.android.base.util;

import android.os.SystemClock;

/**
 * 防止连点时重复弹窗
 */
public class PopupGuard {
    private static final long INTERVAL = 1000;
    /**
     * Starting at -INTERVAL lets the first call pass. After an allowed call at 5000 ms, a call at
     * 5600 is blocked and one at 6000 passes, because blocked calls do not move the window.
     */
    private static long lastShow = -INTERVAL;

    public static synchronized boolean shouldBlock() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastShow < INTERVAL) {
            return true;
        }
        lastShow = now;
        return false;
    }
}
