/*
 * Result wrapper whose data field holds a SignInMoneyConvertRecordModel, and through it the list
 * of record rows.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class SignInMoneyConvertRecordsResult extends BaseResult {
    private SignInMoneyConvertRecordModel data;

    public SignInMoneyConvertRecordModel getData() {
        return data;
    }

    public void setData(SignInMoneyConvertRecordModel data) {
        this.data = data;
    }
}
