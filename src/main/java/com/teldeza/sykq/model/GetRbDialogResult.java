/*
 * Extends BaseResult with one data field holding the dialog model, which is stored and returned as
 * given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetRbDialogResult extends BaseResult {

    private GetRbDialogModel data;

    public GetRbDialogModel getData() {
        return data;
    }

    public void setData(GetRbDialogModel data) {
        this.data = data;
    }
}
