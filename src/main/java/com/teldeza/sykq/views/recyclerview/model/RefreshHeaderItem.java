/*
 * Keeps an outer container view, held by SimpleItem, and an inner trigger view supplied later
 * through init(). The getters expose the inner view through whichever swipe callback interfaces it
 * implements.
 */
package com.teldeza.sykq.views.recyclerview.model;

import android.view.View;

import com.teldeza.sykq.views.recyclerview.swipe.SwipeRefreshTrigger;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeTrigger;

/**
 * 下拉刷新头部，getView()为外层容器，init()传入实现了触发接口的头部视图
 */
public class RefreshHeaderItem extends SimpleItem {
    private View mTriggerView;

    public RefreshHeaderItem(View view) {
        super(view);
    }

    public void init(View triggerView) {
        mTriggerView = triggerView;
    }

    public SwipeTrigger getSwipeTrigger() {
        // Returns null before init() or when the inner view lacks the interface, so callers must
        // check for null.
        return mTriggerView instanceof SwipeTrigger ? (SwipeTrigger) mTriggerView : null;
    }

    public SwipeRefreshTrigger getSwipeRefreshTrigger() {
        return mTriggerView instanceof SwipeRefreshTrigger ? (SwipeRefreshTrigger) mTriggerView : null;
    }
}
