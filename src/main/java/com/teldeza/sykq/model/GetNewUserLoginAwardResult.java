/*
 * Extends BaseResult with a single data field holding the new-user login award model, which the
 * accessors store and return unchanged.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetNewUserLoginAwardResult extends BaseResult {

    private GetNewUserLoginAwardModel data;

    public GetNewUserLoginAwardModel getData() {
        return data;
    }

    public void setData(GetNewUserLoginAwardModel data) {
        this.data = data;
    }
}
