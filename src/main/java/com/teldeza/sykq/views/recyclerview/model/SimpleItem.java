/*
 * Wraps a fixed view and gives each instance its own view type from a static counter that starts
 * at 100000. The binding hook does nothing unless a subclass overrides it.
 */
package com.teldeza.sykq.views.recyclerview.model;

import android.view.View;

import com.teldeza.sykq.views.recyclerview.adapter.RecyclerViewAdapterWrapper;

/**
 * 固定View的Item（头部、底部、填充区），每个Item有自己的viewType
 */
public class SimpleItem {
    private static int sNextType = 100000; // 避开数据Item的viewType
    private final View mView;
    private final int mItemType;

    public SimpleItem(View view) {
        mView = view;
        // Types only ever increase, so an item created again gets a new type rather than reusing
        // the old one.
        mItemType = sNextType++;
    }

    public View getView() {
        return mView;
    }

    public int getItemType() {
        return mItemType;
    }

    public void onBindViewHolder(RecyclerViewAdapterWrapper.BaseViewHolder holder, int position) {
    }
}
