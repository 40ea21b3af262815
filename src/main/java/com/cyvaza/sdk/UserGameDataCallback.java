/*
 * Receives the player's saved game data from the host and passes it to GameService as a string
 * result under the consumer's callbackId. A failure shows a long toast and sends no reply to the
 * game.
 */
package com.cyvaza.sdk;

import android.widget.Toast;

import com.cyvaza.opensdk.H5GameListener;

/**
 * 获取用户游戏数据回调
 */
public class UserGameDataCallback implements H5GameListener.GetUserGameDataCallback {

  public final UserGameDataConsumer consumer;

  public UserGameDataCallback(UserGameDataConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void onFail(String msg) {
    Toast.makeText(GameService.getActivity(this.consumer.gameService), "获取用户游戏数据失败：" + msg, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onSuccess(String data) {
    this.consumer.gameService.onStringResult(
          this.consumer.callbackId,
          data);
  }

}
