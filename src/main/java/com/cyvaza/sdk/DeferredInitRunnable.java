/*
 * Holds the launch arguments. When run, it asks GameService.withGameConfig to obtain the config
 * and then call a DeferredInitConsumer, which reads these fields back to launch the game.
 */
package com.cyvaza.sdk;

import android.app.Activity;

/**
 * 加载配置后启动游戏。
 */
public final class DeferredInitRunnable implements Runnable {

  public final Activity activity;
  public final int appId;
  public final String gameId;
  public final String extra;

  public DeferredInitRunnable(Activity activity, int appId, String gameId, String extra) {
    this.activity = activity;
    this.appId = appId;
    this.gameId = gameId;
    this.extra = extra;
  }

  @Override
  public void run() {
    // 加载配置
    GameService.withGameConfig(
        this.activity,
        new DeferredInitConsumer(this));
  }

}
