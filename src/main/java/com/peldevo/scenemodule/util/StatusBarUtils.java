/*
 * Switches an activity's status bar to dark icons and text, for use over a light background.
 */
package com.peldevo.scenemodule.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    /**
     * 状态栏浅色模式（深色图标与文字）
     */
    public static void statusBarLightMode(Activity activity) {
        // The light-status-bar flag exists only from API 23 (M). On older releases the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is OR-ed into the current flags so other system UI flags on the decor view
            // are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
