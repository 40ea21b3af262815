/*
 * Wraps an item view and caches findViewById results by id in a SparseArray, so a recycled holder
 * looks up each child only once across binds.
 */
package com.teldeza.sykq.views.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 缓存Item内子View的ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is stored as null, which reads back as a miss, so that id is searched
            // again on every call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked. If the wrong type is asked for, the ClassCastException appears at
        // the caller's assignment, not here.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
