package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Carries a CheckUpgradeModel as the data of a BaseResult response, and it is null until set.
 */
public class CheckUpgradeResult extends BaseResult {
    private CheckUpgradeModel data;

    public CheckUpgradeModel getData() {
        return data;
    }

    public void setData(CheckUpgradeModel data) {
        this.data = data;
    }
}
