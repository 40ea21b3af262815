/*
 * Runs once the SDK config is available. It asks the host listener whether an ad of adType is
 * ready and hands it a CheckAdResultCallback, which reads gameService and callbackId back from
 * this object to answer the game.
 */
package com.cyvaza.sdk;

import android.support.v4.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

/**
 * 广告检查回调
 */
public class CheckAdConsumer implements Consumer<H5GameConfig> {

  public final GameService gameService;
  public final int adType;
  public final String callbackId;

  public CheckAdConsumer(GameService gameService, int adType, String callbackId) {
    this.gameService = gameService;
    this.adType = adType;
    this.callbackId = callbackId;
  }

  @Override
  public void accept(H5GameConfig config) {
    CheckAdResultCallback cb =
        new CheckAdResultCallback(this);
    config.getGameListener().checkAd(this.adType, cb);
  }

}
