/*
 * Declares operations on a floating view: add, remove, change visibility, set an icon or toast
 * text, and get the FloatView; every operation except getView returns a FloatingManage.
 */
package com.teldeza.sykq.floatView;

import android.support.annotation.DrawableRes;

public interface IFloatingView {
    FloatingManage add();

    FloatingManage remove();

    FloatingManage visibility();

    FloatingManage icon(@DrawableRes int res);

    FloatingManage toast(String text);

    FloatView getView();
}
