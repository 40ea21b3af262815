package com.cyvaza.opensdk;

import android.view.MotionEvent;

/** 转发点击事件 */
public interface H5GameListener3 extends H5GameListener {
    /**
     * 转发点击事件
     *
     * @param event 手势事件
     */
    void dispatchTouchEvent(MotionEvent event);
}
