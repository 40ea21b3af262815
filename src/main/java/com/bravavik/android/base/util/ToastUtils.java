/*
 * Shows a short toast from any thread by posting to the main looper, and does nothing before
 * AppContextHolder is initialised.
 */
package com.bravavik.android.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bravavik.android.base.AppContextHolder;

public class ToastUtils {
    public static void show(final String msg) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
