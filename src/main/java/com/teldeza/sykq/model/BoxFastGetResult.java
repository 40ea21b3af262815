package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper carrying a BoxFastGetModel as data, which stays null until set.
 */
public class BoxFastGetResult extends BaseResult {
    private BoxFastGetModel data;

    public BoxFastGetModel getData() {
        return data;
    }

    public void setData(BoxFastGetModel data) {
        this.data = data;
    }
}
