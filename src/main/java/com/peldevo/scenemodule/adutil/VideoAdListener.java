/*
 * Callbacks for a video ad's load result and its playback events.
 */
package com.peldevo.scenemodule.adutil;

public interface VideoAdListener {
    void loadSuccess();
    void loadFail();
    void onAdShow();
    void videoReward();
    void videoComplete();
    void videoClose();
}
