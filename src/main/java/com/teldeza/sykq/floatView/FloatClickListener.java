/*
 * Declares a callback that receives the FloatRootView that was clicked.
 */
package com.teldeza.sykq.floatView;

public interface FloatClickListener {
    void onClick(FloatRootView view);
}
