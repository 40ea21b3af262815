/*
 * Adds a MyGoldWithdrawCheckModel payload to BaseResult; getData returns null until setData runs,
 * so callers should check for null.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MyGoldWithdrawCheckResult extends BaseResult {

    private MyGoldWithdrawCheckModel data;

    public MyGoldWithdrawCheckModel getData() {
        return data;
    }

    public void setData(MyGoldWithdrawCheckModel data) {
        this.data = data;
    }
}
