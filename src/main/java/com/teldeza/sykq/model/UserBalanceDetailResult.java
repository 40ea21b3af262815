/*
 * Adds a UserBalanceDetailModel data field to BaseResult; data stays null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class UserBalanceDetailResult extends BaseResult {

    /**
     * data : {"userBalance":6,"userPriceFlag":1}
     */

    private UserBalanceDetailModel data;

    public UserBalanceDetailModel getData() {
        return data;
    }

    public void setData(UserBalanceDetailModel data) {
        this.data = data;
    }
}
