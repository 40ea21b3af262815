package com.bravavik.android.base.util.xpopup;

import android.content.Context;

import com.bravavik.android.base.util.xpopup.core.BasePopupView;

/**
 * 弹窗入口
 */
public class a_2 {

    /**
     * 弹窗构建：a(Boolean) 返回键关闭，b(Boolean) 点外部关闭；阴影、键盘与销毁选项由弹窗自己决定
     */
    public static class a_3 {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public a_3(Context context) {
        }

        public a_3 a(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public a_3 b(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public a_3 c(boolean hasShadowBg) {
            return this;
        }

        public a_3 a(boolean autoOpenSoftInput) {
            return this;
        }

        public a_3 d(boolean destroyOnDismiss) {
            return this;
        }

        public BasePopupView a(BasePopupView popupView) {
            popupView.setDismissOptions(dismissOnBackPressed, dismissOnTouchOutside);
            return popupView;
        }
    }
}
