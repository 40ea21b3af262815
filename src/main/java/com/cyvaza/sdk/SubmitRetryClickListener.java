/*
 * Retry button of the submission error dialog. It fetches the config from the stored
 * ConfigProvider and resubmits the same rank bean for the current game, so the original
 * SubmitRankingCallback receives the new result.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

import com.cyvaza.opensdk.H5GameConfig;

public class SubmitRetryClickListener implements DialogInterface.OnClickListener {

  public final SubmitRankingCallback owner;

  public SubmitRetryClickListener(SubmitRankingCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The provider's result is cast, so it must be an H5GameConfig.
    H5GameConfig c = (H5GameConfig) this.owner.configProvider.getConfig();
    c.getGameListener().submitRanking(
        GameService.getGameId(this.owner.gameService),
        this.owner.rankBean,
        SubmitRankingCallback.getCallback(this.owner));
  }

}
