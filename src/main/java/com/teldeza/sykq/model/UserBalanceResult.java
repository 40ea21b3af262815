/*
 * Adds one data field of type UserBalanceModel to BaseResult, reachable only through its getter
 * and setter.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class UserBalanceResult extends BaseResult {


    /**
     * data : {"cashBalance":"1.00"}
     */

    private UserBalanceModel data;

    public UserBalanceModel getData() {
        return data;
    }

    public void setData(UserBalanceModel data) {
        this.data = data;
    }


}
