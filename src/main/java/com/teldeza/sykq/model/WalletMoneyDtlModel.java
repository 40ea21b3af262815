/*
 * Wraps a single list of MyWalletMoneyDetailModel entries; the setter keeps the caller's list
 * reference.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class WalletMoneyDtlModel {

    private List<MyWalletMoneyDetailModel> list;

    public List<MyWalletMoneyDetailModel> getList() {
        return list;
    }

    public void setList(List<MyWalletMoneyDetailModel> list) {
        this.list = list;
    }
}
