/*
 * Extends BaseResult with one data field that holds the box-award model, stored and returned as
 * given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetBoxAwardResult extends BaseResult {

    private GetBoxAwardModel data;

    public GetBoxAwardModel getData() {
        return data;
    }

    public void setData(GetBoxAwardModel data) {
        this.data = data;
    }
}
