/*
 * Configures popups through a builder that keeps only the back-press and outside-touch dismiss
 * flags, both true by default, and copies them onto a BasePopupView in asCustom; the context and
 * the other options are accepted but not stored.
 */
package com.bravavik.android.base.util.xpopup;

import android.content.Context;

import com.bravavik.android.base.util.xpopup.core.BasePopupView;

/**
 * 弹窗入口
 */
public class XPopup {

    /**
     * 弹窗构建：返回键关闭、点外部关闭；阴影、键盘与销毁选项由弹窗自己决定
     */
    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            // A null Boolean throws NullPointerException when it is unboxed here.
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        /**
         * Returns the same popup it was given, so show() can be chained.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissOptions(dismissOnBackPressed, dismissOnTouchOutside);
            return popupView;
        }
    }
}
