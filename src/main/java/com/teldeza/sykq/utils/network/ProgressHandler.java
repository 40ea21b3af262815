package com.teldeza.sykq.utils.network;

/**
 * Callback pair that marks when a network load starts and when it completes.
 */
public interface ProgressHandler {
    void loadingStart();
    void loadingComplete();
}
