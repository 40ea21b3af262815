/*
 * Footer holder that gives its view full width and content height through FrameLayout layout
 * params, replacing any params the view had on creation.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 *
 * 自定义的FooterViewHolder，显示正在加载中
 */
public class LoadingFooterViewHolder extends CommonViewHolder {

    public LoadingFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }
}
