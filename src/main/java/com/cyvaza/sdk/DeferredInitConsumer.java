/*
 * Second half of a deferred start. When GameService.withGameConfig supplies a config, the game is
 * launched with the activity, appId, gameId and extra saved on the owning DeferredInitRunnable.
 * The config argument itself is not used.
 */
package com.cyvaza.sdk;

import android.support.v4.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

/**
 * 配置加载完成后启动游戏。
 */
public class DeferredInitConsumer implements Consumer<H5GameConfig> {

  public final DeferredInitRunnable owner;

  public DeferredInitConsumer(DeferredInitRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void accept(H5GameConfig config) {
    GameService.launchGameWithData(
        this.owner.activity,
        this.owner.appId,
        this.owner.gameId,
        this.owner.extra);
  }

}
