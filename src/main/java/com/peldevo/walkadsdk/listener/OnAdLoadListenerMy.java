/*
 * Callbacks an ad loader reports: load success or failure, user cancel, and video close,
 * completion and reward.
 */
package com.peldevo.walkadsdk.listener;

/**
 * 广告加载与播放回调
 */
public interface OnAdLoadListenerMy {
    void loadSuccess();

    void loadFail();

    void clickCancel();

    void videoClose();

    void videoComplete();

    void videoReward();
}
