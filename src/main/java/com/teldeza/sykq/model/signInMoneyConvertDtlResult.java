/*
 * Wraps a signInMoneyConvertDtlModel as the data of a BaseResult; getData returns null until
 * setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class signInMoneyConvertDtlResult extends BaseResult {
    private signInMoneyConvertDtlModel data;

    public signInMoneyConvertDtlModel getData() {
        return data;
    }

    public void setData(signInMoneyConvertDtlModel data) {
        this.data = data;
    }
}
