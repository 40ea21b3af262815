/*
 * Static shortcuts that pass each text or resource message, with or without a duration, straight
 * to the matching CustomToast.showToast overload.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;

public class ToastUtils {
    public static void show(Context context, String text) {
        CustomToast.showToast(context, text);
    }

    public static void show(Context context, int res) {
        CustomToast.showToast(context, res);
    }

    public static void show(Context context, String text, int duration) {
        CustomToast.showToast(context,text,duration);
    }

    public static void show(Context context, int res, int duration) {
        CustomToast.showToast(context,res,duration);
    }
}
