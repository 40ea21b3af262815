package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper that adds a ClickCancelAdModel as data to BaseResult, and data is null until
 * set.
 */
public class ClickCancelAdResult extends BaseResult {
    private ClickCancelAdModel data;

    public ClickCancelAdModel getData() {
        return data;
    }

    public void setData(ClickCancelAdModel data) {
        this.data = data;
    }
}
