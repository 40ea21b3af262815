package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Wraps a BoxDetailsModel as the data of a BaseResult response, and it is null until set.
 */
public class BoxDetailsResult extends BaseResult {
    private BoxDetailsModel data;

    public BoxDetailsModel getData() {
        return data;
    }

    public void setData(BoxDetailsModel data) {
        this.data = data;
    }
}
