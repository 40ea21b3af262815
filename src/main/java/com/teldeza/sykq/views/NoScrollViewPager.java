/*
 * A ViewPager that turns off swipe paging while noScroll is true, leaving touches to its child
 * views.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//设置viewpage不可滑动
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll=true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event means no page drag starts.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves taps and scrolls with the child views.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }
}
