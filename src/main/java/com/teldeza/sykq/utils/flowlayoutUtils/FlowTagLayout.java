/*
 * Lays out adapter-supplied tag views left to right, wrapping to a new line when the next tag
 * would overflow, and tracks which positions are selected. setAdapter() registers a data-set
 * observer so every adapter change rebuilds all children through reloadData(), which also restores
 * initial selections the adapter reports through OnInitSelectedPosition. Clicks go through
 * onTagClick(), which notifies the click listener, updates mSelectedList according to the check
 * mode, sets the child's selected state and hands a copy of the list to the select listener.
 * onMeasure and onLayout apply the same line-breaking rule.
 */
package com.teldeza.sykq.utils.flowlayoutUtils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签按行排列，一行放不下时换行；可单选或多选
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Check modes: NONE ignores selection, SINGLE keeps at most one selected position, MULTI
     * toggles each tag on its own.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * The mode is read on each reload and click, so set it before setAdapter() for initial
     * selections to follow it.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Selected adapter positions, which equal child indexes because reloadData() adds one child
     * per position in order.
     */
    private final List<Integer> mSelectedList = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    /**
     * Rebuilds all tags on notifyDataSetChanged(); selections are reset, then re-derived from the
     * adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    /**
     * Unregistering the old adapter first stops it from triggering reloads of this layout; a null
     * adapter just clears the tags.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * Views are created fresh with no convertView, so each reload discards the previous children
     * and their selected state.
     */
    private void reloadData() {
        removeAllViews();
        mSelectedList.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied into a final local so each click listener captures its own index.
            final int position = i;
            final View child = mAdapter.getView(i, null, this);
            addView(child);
            // Initial selection needs both an adapter implementing OnInitSelectedPosition and a
            // mode other than NONE; in SINGLE mode each later reported position clears the earlier
            // one, so the last reported wins.
            if (mAdapter instanceof OnInitSelectedPosition && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && mTagCheckMode != FLOW_TAG_CHECKED_NONE) {
                if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                    clearSelected();
                }
                mSelectedList.add(i);
                child.setSelected(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(child, position);
                }
            });
        }
    }

    /**
     * The click listener fires in every mode, before any selection change.
     */
    private void onTagClick(View child, int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, child, position);
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Read before clearing, because clearSelected() empties the list in SINGLE mode. Example
        // in SINGLE with 2 selected: clicking 2 clears it and the remove is a no-op, leaving
        // nothing selected; clicking 5 clears 2 and selects 5.
        boolean selected = mSelectedList.contains(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            clearSelected();
        }
        if (selected) {
            // Integer.valueOf makes this remove the value, not the element at that index.
            mSelectedList.remove(Integer.valueOf(position));
        } else {
            mSelectedList.add(position);
        }
        child.setSelected(!selected);
        if (mOnTagSelectListener != null) {
            // Listeners get a copy, so they can keep or change it without touching the layout's
            // state.
            mOnTagSelectListener.onItemSelect(this, position, new ArrayList<>(mSelectedList));
        }
    }

    /**
     * Indexes are child indexes, valid while the children come from the current reloadData().
     */
    private void clearSelected() {
        for (Integer index : mSelectedList) {
            getChildAt(index).setSelected(false);
        }
        mSelectedList.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available line width excludes horizontal padding; children are measured against the
        // parent's full spec with zero used width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line breaks only if it already holds a child, so a tag wider than the line still
            // gets a line of its own. Example with maxWidth 300 and widths 120, 120, 100: 240
            // fits, 340 does not, so the third starts line two and width becomes 240.
            if (lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is never closed inside the loop, so it is added here along with padding;
        // resolveSize clamps to the parent's constraints.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates, since children are placed relative to this
        // layout.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same rule as onMeasure: wrap only when the current line is not empty.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, and the slot width includes both margins.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * All four overrides produce MarginLayoutParams, since measuring and layout cast child params
     * to that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
