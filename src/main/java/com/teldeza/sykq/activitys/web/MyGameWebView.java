/*
 * A WebView that reports the start and end of each touch on the game page to an optional listener.
 */
package com.teldeza.sykq.activitys.web;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 游戏页 WebView：按下、抬起屏幕时通知浮钮
 */
public class MyGameWebView extends WebView {
    private OnTouchScreenListener onTouchScreenListener;

    public MyGameWebView(Context context) {
        super(context);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener onTouchScreenListener) {
        this.onTouchScreenListener = onTouchScreenListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchScreenListener != null) {
            // getAction includes pointer index bits, so only the first finger's down and the final
            // up or cancel match; moves are ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onTouchScreenListener.onTouchScreen();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                onTouchScreenListener.onReleaseScreen();
            }
        }
        // The event always reaches normal WebView handling, whether or not a listener is set.
        return super.onTouchEvent(event);
    }

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }
}
