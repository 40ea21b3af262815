/*
 * Handles the host's result for one score submission and holds what is needed to retry it. For a
 * normal submission (inGame false), an error opens a retry dialog, and a final failure or a
 * success shows a toast and clears the pending score token. In-game submissions skip all of this
 * UI, and in both modes only success answers the game.
 */
package com.cyvaza.sdk;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.cyvaza.opensdk.H5GameListener;

public class SubmitRankingCallback implements H5GameListener.SubmitRankingCallback {

  public final GameService gameService;
  public final boolean inGame;
  public final long score;
  public final String callbackId;
  public final ConfigProvider configProvider;
  public final H5GameListener.SubmitRankBean rankBean;
  /**
   * Set to this instance in the constructor. A retry passes it back to submitRanking, so the next
   * result returns to the same object with the same score and rank bean.
   */
  public H5GameListener.SubmitRankingCallback callback;

  public SubmitRankingCallback(GameService gameService,
                               boolean inGame,
                               long score,
                               String callbackId,
                               ConfigProvider configProvider,
                               H5GameListener.SubmitRankBean rankBean) {
    this.gameService = gameService;
    this.inGame = inGame;
    this.score = score;
    this.callbackId = callbackId;
    this.configProvider = configProvider;
    this.rankBean = rankBean;
    this.callback = this;
  }

  public static H5GameListener.SubmitRankingCallback getCallback(SubmitRankingCallback owner) {
    return owner.callback;
  }

  @Override
  public void onSubmitError(String msg) {
    // No dialog is shown once the activity is gone.
    if (GameService.isActivityGone(GameService.getActivity(this.gameService))) {
      return;
    }
    //重试机制
    if (!this.inGame) {
      // Back cannot dismiss the dialog. 确定 retries through SubmitRetryClickListener; 取消 just
      // closes it and leaves the pending token as it is.
      new AlertDialog.Builder(GameService.getActivity(this.gameService))
          .setTitle("警告")
          .setMessage("您的成绩" + this.score + "提交失败：" + msg + "\n是否重试？")
          .setPositiveButton("确定", new SubmitRetryClickListener(this))
          .setNegativeButton("取消", null)
          .setCancelable(false)
          .show();
    }
  }

  @Override
  public void onSubmitFail(String msg) {
    if (!this.inGame) {
      Toast.makeText(GameService.getActivity(this.gameService), "成绩提交失败：" + msg, Toast.LENGTH_LONG).show();
      // A final failure clears the pending token, the same as success does.
      GameService.setPendingScoreToken(this.gameService, null);
    }
  }

  @Override
  public void onSubmitSuccess(H5GameListener.SubmitRankingResultBean resultBean) {
    if (!this.inGame) {
      GameService.setPendingScoreToken(this.gameService, null);
      Toast.makeText(GameService.getActivity(this.gameService), "成绩提交成功：" + this.score, Toast.LENGTH_SHORT).show();
    }
    // Runs in both modes, so the game receives the result bean for in-game submissions too.
    this.gameService.onSubmitRankingResult(
            this.callbackId,
            resultBean);
  }

}
