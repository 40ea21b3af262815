/*
 * Holds two separate ledgers, a coin list and a cash list, each stored and returned by reference
 * with no copying.
 */
package com.teldeza.sykq.model;

import java.util.List;

/**
 * 钱包数据解读
 *
 */
public class WalletDtlModel {

    /**
     * Coin entries and cash entries use different element types, so the two lists cannot be merged
     * into one without a conversion.
     */
    private List<MyWalletBmdDetailModel> zebraCoinList;
    /**
     * dtlMoney : 0.01
     * dtlType : 0
     */

    private List<MyWalletMoneyDetailModel> cashList;

    public List<MyWalletBmdDetailModel> getZebraCoinList() {
        return zebraCoinList;
    }

    public void setZebraCoinList(List<MyWalletBmdDetailModel> zebraCoinList) {
        this.zebraCoinList = zebraCoinList;
    }

    public List<MyWalletMoneyDetailModel> getCashList() {
        return cashList;
    }

    public void setCashList(List<MyWalletMoneyDetailModel> cashList) {
        this.cashList = cashList;
    }
}
