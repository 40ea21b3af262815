/*
 * A RecyclerView that claims touch gestures from its ancestors on touch down and hands them back
 * once the finger moves more vertically than horizontally.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向列表：横向滑动时不让外层（纵向滚动的）父View拦截触摸
 */
public class HorizontalRecycleview extends RecyclerView {
    private float mDownX;
    private float mDownY;

    public HorizontalRecycleview(Context context) {
        super(context);
    }

    public HorizontalRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocks interception by every ancestor from the start of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Example: moving 5px across and 20px down releases the gesture to the parent; the
                // block is not set again until the next down.
                if (dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event is always passed on, so the list's own scrolling is unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
