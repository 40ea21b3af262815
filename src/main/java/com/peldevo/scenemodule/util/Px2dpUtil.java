/*
 * Reads the screen width, height, density and scaled density from the default display of the
 * context's window manager. Each getter fetches its own fresh DisplayMetrics. Each one catches any
 * exception and returns a fixed fallback, so callers always get a number. getScreenWidthDp
 * combines getDeviceWidth and getDeviceDensity to turn the pixel width into dp.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 像素转换工具
 */
public class Px2dpUtil {

    /**
     * Px2dpUtil的 屏幕宽度（单位：dp）
     */
    public static float getScreenWidthDp(Context context) {
        try {
            int deviceWidth = getDeviceWidth(context);
            float density = getDeviceDensity(context);
            // A density of zero or below is replaced by 1, so the division below can neither
            // divide by zero nor flip the sign.
            if (density <= 0) {
                density = 1;
            }
            // Half a dp is added to the quotient and the result stays a float; for example 1080 px
            // at density 3 gives 360 + 0.5 = 360.5.
            return ((float) deviceWidth) / density + 0.5f;
        } catch (Exception ex) {
            Throwable throwable = ex;
            throwable.printStackTrace();
            return 360f;
        }
    }

    /**
     * Px2dpUtil的 屏幕宽度（单位：px）
     */
    public static int getDeviceWidth(Context context) {
        try {
            // A null context or a missing window service throws here and falls through to the 720
            // px fallback; the other getters follow the same pattern with their own fallback
            // values.
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } catch (Exception ex) {
            return 720;
        }
    }


    /**
     * Px2dpUtil的 屏幕高度（单位：px）
     */
    public static int getDeviceHeight(Context context) {
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } catch (Exception ex) {
            return 1280;
        }
    }

    /**
     * Px2dpUtil的 （返回设备的特征密度。返回dpi除以160）
     */
    public static float getDeviceDensity(Context context) {
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            return dm.density;
        } catch (Exception ex) {
            return 2;
        }
    }

    /**
     * Px2dpUtil的 （返回密度）
     */
    public static float getScaledDensity(Context context) {
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            return dm.scaledDensity;
        } catch (Exception ex) {
            return 2;
        }
    }

}
