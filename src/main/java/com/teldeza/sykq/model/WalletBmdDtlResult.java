/*
 * Adds a WalletBmdDtlModel data field to BaseResult. In the sample above, each list entry pairs a
 * money value with a type, both as text.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WalletBmdDtlResult extends BaseResult {

    /**
     * data : {"zebraCoinList":[{"dtlMoney":"0.18","dtlType":"sign in performance earnings"},{"dtlMoney":"0.18","dtlType":"sign in performance earnings"}]}
     */

    private WalletBmdDtlModel data;

    public WalletBmdDtlModel getData() {
        return data;
    }

    public void setData(WalletBmdDtlModel data) {
        this.data = data;
    }
}
