/*
 * Turns the host's yes/no ad-availability answer into a CheckAdSuccessResult and passes it to
 * GameService with the callbackId captured by the owning CheckAdConsumer.
 */
package com.cyvaza.sdk;

import com.cyvaza.opensdk.CheckAdSuccessResult;
import com.cyvaza.opensdk.H5GameListener;

/**
 * 接收用户广告检查结果
 */
public class CheckAdResultCallback implements H5GameListener.CheckAdCallback {

  public final CheckAdConsumer owner;

  public CheckAdResultCallback(CheckAdConsumer owner) {
    this.owner = owner;
  }

  @Override
  public void onResult(boolean hasAd) {
    // 回写广告检查结果给游戏侧
    this.owner.gameService.onCheckAdSuccessResult(
            this.owner.callbackId,
            new CheckAdSuccessResult().setHasAd(hasAd));
  }

}
