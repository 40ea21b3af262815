/*
 * Result wrapper whose data field carries a ShowGetStealGoldWinModel alongside the BaseResult
 * fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class ShowGetStealGoldWinResult extends BaseResult {
    private ShowGetStealGoldWinModel data;

    public ShowGetStealGoldWinModel getData() {
        return data;
    }

    public void setData(ShowGetStealGoldWinModel data) {
        this.data = data;
    }
}
