/*
 * Holds the hosting Activity for the game page's JavaScript bridge object; it declares no callable
 * methods.
 */
package com.teldeza.sykq.activitys.web;

import android.app.Activity;

/**
 * 游戏页的 js 对象 "android"
 */
public class JavaScriptInterface {
    private Activity mActivity;

    public JavaScriptInterface(Activity activity) {
        mActivity = activity;
    }
}
