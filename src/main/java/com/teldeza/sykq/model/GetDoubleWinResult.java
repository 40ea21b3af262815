/*
 * Extends BaseResult with one data field holding the double-win model, which is stored and
 * returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetDoubleWinResult extends BaseResult {

    private GetDoubleWinModel data;

    public GetDoubleWinModel getData() {
        return data;
    }

    public void setData(GetDoubleWinModel data) {
        this.data = data;
    }
}
