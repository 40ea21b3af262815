/*
 * Result wrapper that carries a RandomGoldModel in data beside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class RandomGoldResult extends BaseResult {
    private RandomGoldModel data;

    public RandomGoldModel getData() {
        return data;
    }

    public void setData(RandomGoldModel data) {
        this.data = data;
    }
}
