/*
 * Adds a WithdrawAppointModel data field to BaseResult, exposed only through getData and setData;
 * data stays null until set.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * 取消预约
 *
 */
public class WithdrawAppointResult extends BaseResult {

    /**
     * data : {"subWithdrawCount":20,"subWithdrawStatus":1,"msg":"success","countDown":1,"price":50.00}
     */

    private WithdrawAppointModel data;

    public WithdrawAppointModel getData() {
        return data;
    }

    public void setData(WithdrawAppointModel data) {
        this.data = data;
    }
}
