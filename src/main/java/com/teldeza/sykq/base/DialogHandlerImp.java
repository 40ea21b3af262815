/*
 * Shows and hides at most one progress dialog for the given context, keeping its reference in
 * mDialog so repeated calls do not stack dialogs.
 */
package com.teldeza.sykq.base;

import android.content.Context;

import com.teldeza.sykq.views.MyProgressDialog;

/**
 * 自定义对话框弹窗
 *
 */
public class DialogHandlerImp implements DialogHandler {
    /**
     * 等待对话框
     */
    private MyProgressDialog mDialog;
    private Context context;


    public DialogHandlerImp(Context context) {
        this.context = context;

    }

    @Override
    public void showDialog() {
        // 对话框被用户取消后不再显示，此时需重新创建
        if (mDialog == null || !mDialog.isShowing()) {
            try {
                mDialog = new MyProgressDialog(context);
                // Outside touches cannot close it, but the back key can, which leaves a stale
                // non-showing reference.
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(true);
                mDialog.show();
            } catch (Exception e) {
                // Creation or show failures are printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
                // The reference is cleared on success or failure, so the next showDialog builds a
                // new one.
                mDialog = null;
            } catch (Exception e) {
                mDialog = null;
                e.printStackTrace();
            }
        }
    }
}
