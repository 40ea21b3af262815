/*
 * Makes the status bar transparent or tinted with content drawn beneath it, optionally with dark
 * icons. A separate helper pads a view by the bar's height so its content clears the bar. On API
 * 21 and up the bar color is set directly and a fullscreen layout is requested. API 19 and 20 only
 * get the translucent flag, and below 19 nothing changes.
 */
package com.elririo.sdklibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    private static final int MIN_API = 19;

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void immersive(Activity activity) {
        immersive(activity.getWindow(), Color.TRANSPARENT);
    }

    /**
     * 浅色标题栏：状态栏深色图标，颜色按透明度叠加
     */
    public static void darkMode(Activity activity, int color, float alpha) {
        Window window = activity.getWindow();
        immersive(window, mixtureColor(color, alpha));
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            // The light-status-bar flag, available from API 23, turns the icons dark. It is OR-ed
            // into the existing flags so the layout flags set by immersive remain.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 给沉浸后的视图加上状态栏的高度
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT < MIN_API || view == null) return;
        int statusBar = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and are
        // left alone. Each call adds the height again, so calling it twice pads twice.
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static void immersive(Window window, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Clears the translucent flag, which would otherwise take precedence over the color
            // set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Overwrites any existing visibility flags with the two layout flags that let content
            // extend under the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= MIN_API) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static int mixtureColor(int color, float alpha) {
        // An alpha byte of 0 is read as fully opaque, so a plain RGB value such as 0x3366cc is
        // treated as having alpha 0xff. The result's alpha is a times alpha, so 0xff at 0.5 gives
        // 127, which is 0x7f.
        int a = (color & 0xff000000) == 0 ? 0xff : color >>> 24;
        return (color & 0x00ffffff) | (((int) (a * alpha)) << 24);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system defines no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
