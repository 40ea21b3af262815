/*
 * SwipeRefreshLayout subclass that adds no behavior of its own and supplies both the code and the
 * XML-inflation constructors.
 */
package com.elririo.sdklibrary.widgets.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 广告页的下拉刷新
 */
public class XQSwipeRefreshLayout extends SwipeRefreshLayout {

    public XQSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public XQSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
