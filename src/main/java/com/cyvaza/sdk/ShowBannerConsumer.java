/*
 * Once the config is available, gives the host listener the GameService banner container to fill.
 * The BannerAdCallback it passes reports the result using this object's gameService and
 * callbackId.
 */
package com.cyvaza.sdk;

import android.support.v4.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

public class ShowBannerConsumer implements Consumer<H5GameConfig> {

  public final GameService gameService;
  public final String callbackId;

  public ShowBannerConsumer(GameService gameService, String callbackId) {
    this.gameService = gameService;
    this.callbackId = callbackId;
  }

  @Override
  public void accept(H5GameConfig config) {
    config.getGameListener().showBannerAd(GameService.getBannerContainer(this.gameService),
        new BannerAdCallback(this));
  }

}
