/*
 * Keeps an outer container view, held by SimpleItem, and an inner trigger view supplied later
 * through init(). The getters expose the inner view through whichever swipe callback interfaces it
 * implements.
 */
package com.teldeza.sykq.views.recyclerview.model;

import android.view.View;

import com.teldeza.sykq.views.recyclerview.swipe.SwipeLoadMoreTrigger;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeTrigger;

/**
 * 上拉加载底部，getView()为外层容器，init()传入实现了触发接口的底部视图
 */
public class LoadMoreItem extends SimpleItem {
    private View mTriggerView;

    public LoadMoreItem(View view) {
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

    public SwipeLoadMoreTrigger getLoadMoreTrigger() {
        return mTriggerView instanceof SwipeLoadMoreTrigger ? (SwipeLoadMoreTrigger) mTriggerView : null;
    }
}
