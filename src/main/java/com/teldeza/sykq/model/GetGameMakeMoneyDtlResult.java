/*
 * Extends BaseResult with a single data field holding the make-money detail model; the setter
 * stores it and the getter returns the same object.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetGameMakeMoneyDtlResult extends BaseResult {
    private GetGameMakeMoneyDtlModel data;

    public GetGameMakeMoneyDtlModel getData() {
        return data;
    }

    public void setData(GetGameMakeMoneyDtlModel data) {
        this.data = data;
    }
}
