/*
 * Result wrapper whose data field carries a RandomBmdGiftShowModel alongside the BaseResult
 * fields. It is null until set.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class RandomBmdGiftShowResult extends BaseResult {
    private RandomBmdGiftShowModel data;

    public RandomBmdGiftShowModel getData() {
        return data;
    }

    public void setData(RandomBmdGiftShowModel data) {
        this.data = data;
    }
}
