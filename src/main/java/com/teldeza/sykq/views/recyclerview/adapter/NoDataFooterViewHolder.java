/*
 * Holder for the no-more footer built by BaseAdapter; it gives its view full width and content
 * height through LinearLayout params, since that view is inflated without a parent.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 自定义的FooterViewHolder,显示已没有更多
 */
public class NoDataFooterViewHolder extends CommonViewHolder {

    public NoDataFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }
}
