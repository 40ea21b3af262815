/*
 * Public entry point: init stores the application's context in AppContextHolder, and getContext
 * reads it back for SDK code.
 */
package com.bravavik.android.view.base;

import android.app.Application;
import android.content.Context;

import com.bravavik.android.base.AppContextHolder;

/**
 * SDK入口，在 Application 中初始化
 */
public class FoxSDK {
    public static void init(Application application) {
        AppContextHolder.init(application);
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
