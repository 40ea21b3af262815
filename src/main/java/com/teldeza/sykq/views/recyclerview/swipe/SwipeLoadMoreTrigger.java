/*
 * One-method interface; LoadMoreItem returns its trigger view as this type when the view
 * implements it.
 */
package com.teldeza.sykq.views.recyclerview.swipe;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
