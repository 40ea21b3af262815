package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Adds a ClickSpeedModel payload to the BaseResult fields, and it is null until set.
 */
public class ClickSpeedResult extends BaseResult {
    private ClickSpeedModel data;

    public ClickSpeedModel getData() {
        return data;
    }

    public void setData(ClickSpeedModel data) {
        this.data = data;
    }
}
