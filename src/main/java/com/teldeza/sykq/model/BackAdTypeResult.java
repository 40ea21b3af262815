package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper whose data payload is a BackAdTypeModel, and data is null until set.
 */
public class BackAdTypeResult extends BaseResult {
    private BackAdTypeModel data;

    public BackAdTypeModel getData() {
        return data;
    }

    public void setData(BackAdTypeModel data) {
        this.data = data;
    }
}
