/*
 * Adds a WalletDtlModel data field to BaseResult; it stays null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * 钱包数据解读
 *
 */
public class WalletDtlResult extends BaseResult {

    private WalletDtlModel data;

    public WalletDtlModel getData() {
        return data;
    }

    public void setData(WalletDtlModel data) {
        this.data = data;
    }
}
