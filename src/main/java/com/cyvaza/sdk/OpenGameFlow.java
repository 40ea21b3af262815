/*
 * First step of opening a game. As the host's user-data callback it receives the saved player
 * data, then asks the host listener to open gameId. It passes an OpenGameResultCallback that
 * carries that data forward to the launch.
 */
package com.cyvaza.sdk;

import android.content.Context;
import android.widget.Toast;

import com.cyvaza.opensdk.H5GameListener;

/**
 * 获取用户游戏数据回调
 */
public final class OpenGameFlow implements H5GameListener.GetUserGameDataCallback {

  public final Context context;
  public final int appId;
  public final String gameId;
  public final String extra;
  public final H5GameListener listener;

  public OpenGameFlow(Context context, int appId, String gameId, String extra, H5GameListener listener) {
    this.context = context;
    this.appId = appId;
    this.gameId = gameId;
    this.extra = extra;
    this.listener = listener;
  }

  @Override
  public void onFail(String msg) {
    // Only this failure path resets starting; OpenGameResultCallback.onFail does not.
    GameService.starting = false;
    Toast.makeText(this.context, "获取玩家游戏数据失败：" + msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(String gameData) {
    // 获取到游戏数据，打开游戏
    this.listener.openGame(this.gameId, new OpenGameResultCallback(this, gameData));
  }

}
