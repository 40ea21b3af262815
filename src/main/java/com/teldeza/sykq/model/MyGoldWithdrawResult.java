/*
 * Adds a MyGoldWithdrawModel payload to BaseResult; getData returns null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MyGoldWithdrawResult extends BaseResult {

    private MyGoldWithdrawModel data;

    public MyGoldWithdrawModel getData() {
        return data;
    }

    public void setData(MyGoldWithdrawModel data) {
        this.data = data;
    }

}
