/*
 * One-method callback interface taking no arguments and returning nothing.
 */
package com.teldeza.sykq.views.recyclerview.swipe;

public interface OnLoadMoreListener {
    void onLoadMore();
}
