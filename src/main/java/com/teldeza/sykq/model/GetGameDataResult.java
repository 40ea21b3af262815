/*
 * Extends BaseResult with one data field holding the game-data model, which is stored and returned
 * as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetGameDataResult extends BaseResult {

    private GetGameDataModel data;

    public GetGameDataModel getData() {
        return data;
    }

    public void setData(GetGameDataModel data) {
        this.data = data;
    }
}
