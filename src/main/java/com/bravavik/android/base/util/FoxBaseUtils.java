/*
 * Static shortcuts to the context stored by AppContextHolder. getApp casts that context to
 * Application, so it relies on init having stored one.
 */
package com.bravavik.android.base.util;

import android.app.Application;
import android.content.Context;

import com.bravavik.android.base.AppContextHolder;

public class FoxBaseUtils {
    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Application getApp() {
        return (Application) AppContextHolder.getContext();
    }
}
