/*
 * Adds a MyInviterPersonDtlModel payload to BaseResult; getData returns null until setData is
 * called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MyInviterPersonDtlResult extends BaseResult {
    private MyInviterPersonDtlModel data;

    public MyInviterPersonDtlModel getData() {
        return data;
    }

    public void setData(MyInviterPersonDtlModel data) {
        this.data = data;
    }
}
