/*
 * Keeps the system display density and the screen's shorter side in dp in static fields. They are
 * computed lazily by whichever getter first finds density still 0.
 */
package com.cyvaza.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕参数
 */
public class SdkSetup {
    public static float density;
    /** 屏幕短边(dp) */
    public static float screenSize;

    public static void setup() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        density = dm.density;
        // Takes the shorter side in dp so the value does not change with rotation; e.g. 1080x2340
        // pixels at density 3.0 gives 360.
        screenSize = Math.min(dm.widthPixels, dm.heightPixels) / density;
    }

    public static boolean isLandscape() {
        // Reads the current configuration on every call instead of using the cached fields.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static float getScreenSize() {
        if (density == 0) setup();
        return screenSize;
    }

    public static int dpToPx(float dp) {
        if (density == 0) setup();
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10dp at density 2.75
        // gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * density + 0.5f);
    }
}
