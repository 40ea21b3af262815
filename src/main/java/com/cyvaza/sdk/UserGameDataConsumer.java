/*
 * Once the config is available, asks the host listener for the saved data of the current game. The
 * UserGameDataCallback it passes reads gameService and callbackId back from this object to deliver
 * the answer.
 */
package com.cyvaza.sdk;

import android.support.v4.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

/**
 * 获取用户游戏数据回调
 */
public class UserGameDataConsumer implements Consumer<H5GameConfig> {

  public final GameService gameService;
  public final String callbackId;

  public UserGameDataConsumer(GameService gameService, String callbackId) {
    this.gameService = gameService;
    this.callbackId = callbackId;
  }

  @Override
  public void accept(H5GameConfig config) {
    UserGameDataCallback cb = new UserGameDataCallback(this);
    config.getGameListener().getUserGameData(GameService.getGameId(this.gameService),
        cb);
  }

}
