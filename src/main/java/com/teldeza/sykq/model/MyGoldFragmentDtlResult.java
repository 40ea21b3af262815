/*
 * Adds a MyGoldFragmentDtlModel payload to BaseResult; getData returns null until setData is
 * called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MyGoldFragmentDtlResult extends BaseResult {

    private MyGoldFragmentDtlModel data;

    public MyGoldFragmentDtlModel getData() {
        return data;
    }

    public void setData(MyGoldFragmentDtlModel data) {
        this.data = data;
    }
}
