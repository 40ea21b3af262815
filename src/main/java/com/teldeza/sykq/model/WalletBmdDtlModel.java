/*
 * Wraps one list of MyWalletBmdDetailModel entries under the name zebraCoinList; the setter stores
 * the caller's list reference unchanged.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class WalletBmdDtlModel {
    private List<MyWalletBmdDetailModel> zebraCoinList;

    public List<MyWalletBmdDetailModel> getZebraCoinList() {
        return zebraCoinList;
    }

    public void setZebraCoinList(List<MyWalletBmdDetailModel> zebraCoinList) {
        this.zebraCoinList = zebraCoinList;
    }
}
