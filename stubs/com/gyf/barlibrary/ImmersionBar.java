// Stand-in for gyf ImmersionBar (com.gyf.barlibrary, not served): the calls BaseActivity makes, done with the
// Window API: bar colours, dark status-bar font, content under the status bar, keyboard resizing the content.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private int statusColor = -1, navColor = -1;
    private boolean darkFont, keyboard;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navColor = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboard = enable;
        return this;
    }

    /**
     * The argument is ignored in this stub, whereas ImmersionBar uses it to decide whether the
     * navigation bar is tinted on Android 4.4.
     */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        if (activity == null) return;
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusColor != -1) w.setStatusBarColor(activity.getResources().getColor(statusColor));
        if (navColor != -1) w.setNavigationBarColor(activity.getResources().getColor(navColor));
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        w.getDecorView().setSystemUiVisibility(ui);
        if (keyboard) w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void destroy() {
        activity = null;
    }
}
