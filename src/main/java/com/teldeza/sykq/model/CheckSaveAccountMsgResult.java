package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper whose data is a CheckSaveAccountMsgModel, which in turn holds the account, so
 * either level may be null.
 */
public class CheckSaveAccountMsgResult extends BaseResult {
    private CheckSaveAccountMsgModel data;

    public CheckSaveAccountMsgModel getData() {
        return data;
    }

    public void setData(CheckSaveAccountMsgModel data) {
        this.data = data;
    }
}
