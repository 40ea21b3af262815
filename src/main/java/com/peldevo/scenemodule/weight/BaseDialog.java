/*
 * Base dialog that tracks one loading spinner: showDialog opens a CustomProgress with a
 * please-wait message, and hindDialog closes it and drops the reference. Both print and swallow
 * any exception.
 */
package com.peldevo.scenemodule.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * <p>
 *      Dialog基类
 * </p>
 */
public class BaseDialog extends Dialog {
    /**
     *  加载动画
     */
    private CustomProgress fragmentLoadingDialog;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * 请求接口时动画
     */
    public void showDialog(Context activity) {
        try {
            // Closing a spinner that is still showing before opening a new one keeps only one
            // tracked at a time; otherwise the old one would stay on screen with no reference left
            // to close it.
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
            }
            fragmentLoadingDialog = CustomProgress.show(activity, "请稍后...", true, null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 隐藏加载动画
     */
    public void hindDialog() {
        try {
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
                // The reference is cleared only when the spinner was showing, so a spinner that is
                // already hidden stays referenced until the next showDialog.
                fragmentLoadingDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
