/*
 * Declares a callback that receives the FloatRootView that was moved.
 */
package com.teldeza.sykq.floatView;

public interface FloatMoveListener {
    void onMove(FloatRootView view);
}
