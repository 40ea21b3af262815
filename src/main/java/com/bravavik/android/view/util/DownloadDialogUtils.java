/*
 * Shows a download popup over an activity for a promotion link, and offers a null-or-empty string
 * check. showDownloadDialog stops early for a missing or finishing activity or when PopupGuard
 * blocks. Otherwise it wraps the link, the promotion text and any response data in a
 * FoxBaseNewDownloadBean, hosts a FoxBaseDownloadDialog in a popup, and shows it unless the dialog
 * asks to be skipped. Each public method first lets a patch registered through changeQuickRedirect
 * answer in its place.
 */
package com.bravavik.android.view.util;

import android.app.Activity;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.FoxBaseDownloadDialog;
import com.bravavik.android.base.util.PopupGuard;
import com.bravavik.android.base.util.xpopup.core.BasePopupView;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * desc：弹窗工具类
 */
public class DownloadDialogUtils {
    private static final String TAG = "a";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showDownloadDialog(Activity mContext, String promotion_url,
                                          int downloadType, String promotionStr, FoxResponseBean.DataBean dataBean) {
        // If an installed patch supports this call, the patch handles it and nothing below runs.
        if (PatchProxy.proxy(new Object[]{mContext, promotion_url, new Integer(downloadType), promotionStr, dataBean}, null, changeQuickRedirect, true, 2474, new Class[]{Activity.class, String.class, Integer.TYPE, String.class, FoxResponseBean.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A null or finishing activity ends the call before any bean or view is created.
            if (mContext == null || mContext.isFinishing()) {
                return;
            }
            if (PopupGuard.shouldBlock()) {
                return;
            }
            FoxBaseNewDownloadBean foxNewDownloadBean = null;
            // Without response data, the bean still carries the link and text, but its SDK
            // response and log parts are null.
            if (dataBean != null) {
                foxNewDownloadBean = new FoxBaseNewDownloadBean(promotion_url, promotionStr, "", dataBean.getAdvertSdkRsp(), dataBean.getSdkDsmLogRsp());
            } else {
                foxNewDownloadBean = new FoxBaseNewDownloadBean(promotion_url, promotionStr, "", null, null);
            }
            FoxBaseDownloadDialog customView = new FoxBaseDownloadDialog(mContext, promotion_url, downloadType, foxNewDownloadBean);
            // Back presses and outside taps do not dismiss this popup, and it is destroyed once
            // dismissed, so each call builds a new one.
            BasePopupView basePopupView = new com.bravavik.android.base.util.xpopup.XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .autoOpenSoftInput(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(customView);
            if (!customView.shouldSkipShow()) {
                basePopupView.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the popup is only printed, so no exception
            // reaches the caller.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Returns true for null or a zero-length string; a whitespace string such as " " counts as
     * non-empty.
     */
    public static boolean isEmpty(String s) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 2479, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return TextUtils.isEmpty(s);
    }
}
