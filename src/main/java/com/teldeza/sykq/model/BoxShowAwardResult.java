package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Adds a BoxShowAwardModel payload to the BaseResult fields, and it is null until set.
 */
public class BoxShowAwardResult extends BaseResult {
    private BoxShowAwardModel data;

    public BoxShowAwardModel getData() {
        return data;
    }

    public void setData(BoxShowAwardModel data) {
        this.data = data;
    }
}
