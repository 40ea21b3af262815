/*
 * RecyclerView whose helper methods assume a LinearLayoutManager; each one casts
 * getLayoutManager() and hands the call to it.
 */
package com.teldeza.sykq.views.recyclerview.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 使用LinearLayoutManager的RecyclerView，供刷新/加载Adapter定位
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // Any other layout manager throws ClassCastException here. With none set, this returns
        // null and the helpers below throw NullPointerException.
        return (LinearLayoutManager) getLayoutManager();
    }

    public int findLastVisibleItemPosition() {
        return getLinearLayoutManager().findLastVisibleItemPosition();
    }

    /**
     * 将position的Item移到顶部
     */
    public void moveToPosition(int position) {
        // Offset 0 puts the item's top edge at the top of the list, unlike scrollToPosition(),
        // which scrolls only as far as needed to show the item.
        getLinearLayoutManager().scrollToPositionWithOffset(position, 0);
    }
}
