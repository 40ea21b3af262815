/*
 * Adds a WalletMoneyDtlModel data field to BaseResult. Unlike WalletBmdDtlModel, its list is named
 * list rather than zebraCoinList, though the sample entries have the same shape.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WalletMoneyDtlResult extends BaseResult {

    /**
     * data : {"list":[{"dtlMoney":"0.18","dtlType":"sign in performance earnings"},{"dtlMoney":"0.18","dtlType":"sign in performance earnings"}]}
     */

    private WalletMoneyDtlModel data;

    public WalletMoneyDtlModel getData() {
        return data;
    }

    public void setData(WalletMoneyDtlModel data) {
        this.data = data;
    }
}
