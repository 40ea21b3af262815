/*
 * Base for popups bound to an Activity: the builder sets the two dismiss flags for subclasses to
 * read, and show runs the subclass's onShow only while the activity is non-null and not finishing.
 */
package com.bravavik.android.base.util.xpopup.core;

import android.app.Activity;

/**
 * 弹窗基类：show() 显示
 */
public abstract class BasePopupView {
    protected final Activity activity;
    protected boolean dismissOnBackPressed = true;
    protected boolean dismissOnTouchOutside = true;

    public BasePopupView(Activity activity) {
        this.activity = activity;
    }

    public void setDismissOptions(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    public void show() {
        if (activity != null && !activity.isFinishing()) {
            onShow();
        }
    }

    protected abstract void onShow();
}
