/*
 * Receives the host's banner-display result and relays it to the game through
 * GameService.dispatchGameMessage, using the callbackId held by the owning ShowBannerConsumer.
 */
package com.cyvaza.sdk;

import android.view.View;

import com.cyvaza.opensdk.H5GameListener;

public class BannerAdCallback implements H5GameListener.ShowBannerAdCallback {

    public final ShowBannerConsumer owner;

    public BannerAdCallback(ShowBannerConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String msg) {
        // Code -1 carries the host's message. The banner container is then set to GONE so that no
        // empty slot stays on screen.
        this.owner.gameService.dispatchGameMessage(
                this.owner.callbackId,
                -1,
                msg);
        // 显示失败时，隐藏广告展示位
        GameService.getBannerContainer(owner.gameService).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        // Success is reported with code 1.
        this.owner.gameService.dispatchGameMessage(
                this.owner.callbackId,
                1,
                "显示banner成功");
    }

}
