/*
 * Once the config is available, asks the host listener for the player's score and rank in the
 * current game. UserScoreRankForwarder reads gameService and callbackId back from this object to
 * pass the answer on.
 */
package com.cyvaza.sdk;

import android.support.v4.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

public class ScoreRankConsumer implements Consumer<H5GameConfig> {

  public final GameService gameService;
  public final String callbackId;

  public ScoreRankConsumer(GameService gameService, String callbackId) {
    this.gameService = gameService;
    this.callbackId = callbackId;
  }

  @Override
  public void accept(H5GameConfig config) {
    UserScoreRankForwarder cb = new UserScoreRankForwarder(this);
    config.getGameListener().getUserScoreRank(
            GameService.getGameId(this.gameService),
            cb);
  }

}
