/*
 * Layout manager that keeps the standard linear layout but slows its smooth scrolls by an
 * adjustable amount. Each smoothScrollToPosition call builds a new scroller that reads the shared
 * MILLISECONDS_PER_INCH field, so a setSpeedSlow call changes the next scroll that starts.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScollLinearLayoutManager extends LinearLayoutManager{
    private Context contxt;
    /**
     * The scroller divides this by screen density to get milliseconds per pixel. With the default
     * 25 and density 2, each pixel takes 12.5 ms.
     */
    private float MILLISECONDS_PER_INCH = 25f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.contxt = context;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on every call, so it always uses the current speed field.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction comes from the enclosing layout manager, so orientation and
                        // reversed layout are handled as in the base class.
                        return ScollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    //This returns the milliseconds it takes to scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return MILLISECONDS_PER_INCH/ displayMetrics.density;
                        //返回滑动一个pixel需要多少毫秒
                    }

                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Example: speed 50 on a density-3 screen stores 50 + 0.9 = 50.9, which the scroller turns
     * into about 16.97 ms per pixel.
     */
    public void setSpeedSlow(float speed) {
        //在给定速度上加上屏幕密度的0.3倍
        MILLISECONDS_PER_INCH = speed+contxt.getResources().getDisplayMetrics().density*0.3f;
    }

}
