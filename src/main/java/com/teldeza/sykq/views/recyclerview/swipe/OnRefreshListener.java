/*
 * One-method callback interface taking no arguments and returning nothing.
 */
package com.teldeza.sykq.views.recyclerview.swipe;

public interface OnRefreshListener {
    void onRefresh();
}
