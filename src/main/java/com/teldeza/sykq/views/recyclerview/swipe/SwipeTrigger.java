/*
 * Stage callbacks for a swipe header or footer view; both item classes return their trigger view
 * as this type when it implements it.
 */
package com.teldeza.sykq.views.recyclerview.swipe;

/**
 * 刷新头部/加载底部随滑动的各阶段回调
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
