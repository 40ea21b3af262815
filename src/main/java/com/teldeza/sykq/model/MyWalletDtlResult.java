/*
 * Response wrapper that adds one MyWalletDtlModel payload to the fields inherited from BaseResult.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MyWalletDtlResult extends BaseResult {
    /**
     * Stays null until setData is called.
     */
    private MyWalletDtlModel data;

    public MyWalletDtlModel getData() {
        return data;
    }

    public void setData(MyWalletDtlModel data) {
        this.data = data;
    }
}
