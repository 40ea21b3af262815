/*
 * Passes the host's score-rank answer to GameService.onHighScoreResult as the high score and high
 * rank, under the callbackId held by the owning ScoreRankConsumer.
 */
package com.cyvaza.sdk;

import com.cyvaza.opensdk.H5GameListener;

public class UserScoreRankForwarder implements H5GameListener.UserScoreRankCallback {

  public final ScoreRankConsumer consumer;

  public UserScoreRankForwarder(ScoreRankConsumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public void returnHighScore(H5GameListener.UserScoreRankBean result) {
    this.consumer.gameService.onHighScoreResult(
            this.consumer.callbackId,
            result.getHighScore(),
            result.getHighRank());
  }

}
