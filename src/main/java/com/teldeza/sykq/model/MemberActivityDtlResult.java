/*
 * Adds a MemberActivityDtlModel payload to BaseResult; getData returns null until setData is
 * called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class MemberActivityDtlResult extends BaseResult {

    private MemberActivityDtlModel data;

    public MemberActivityDtlModel getData() {
        return data;
    }

    public void setData(MemberActivityDtlModel data) {
        this.data = data;
    }
}
