/*
 * Result wrapper carrying a ReturnQRMsgModel in data beside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class ReturnQRMsgResult extends BaseResult {

    private ReturnQRMsgModel data;

    public ReturnQRMsgModel getData() {
        return data;
    }

    public void setData(ReturnQRMsgModel data) {
        this.data = data;
    }
}
