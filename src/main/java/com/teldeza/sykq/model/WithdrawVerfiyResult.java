/*
 * Wraps a WithdrawVerfiyModel as the data of a BaseResult; data stays null until setData is
 * called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WithdrawVerfiyResult extends BaseResult {
    private WithdrawVerfiyModel data;

    public WithdrawVerfiyModel getData() {
        return data;
    }

    public void setData(WithdrawVerfiyModel data) {
        this.data = data;
    }
}
