/*
 * Result wrapper whose data field carries the SignInRbInfoModel aggregate beside the BaseResult
 * fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class SignInRbInfoResult extends BaseResult {
    private SignInRbInfoModel data;

    public SignInRbInfoModel getData() {
        return data;
    }

    public void setData(SignInRbInfoModel data) {
        this.data = data;
    }
}
