/*
 * A ViewPager whose touch handling is gated by a flag: while the flag is false, both touch
 * callbacks refuse every event, so pages change only through setCurrentItem calls from code.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonSwipeableViewPager extends ViewPager {
    /**
     * Touch gate. When true, events pass to the normal ViewPager handling; when false,
     * interception and touch both return false.
     */
    private boolean result=false;
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(result){
            return super.onInterceptTouchEvent(event);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(result){
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form passes smoothScroll as false, so pages switch at once without the
        // sliding animation.
        super.setCurrentItem(item, false);
    }
}
