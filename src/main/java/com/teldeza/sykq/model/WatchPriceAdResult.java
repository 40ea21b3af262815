/*
 * Adds a WatchPriceAdModel data field to BaseResult; it is null until set.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WatchPriceAdResult extends BaseResult {

    private WatchPriceAdModel data;

    public WatchPriceAdModel getData() {
        return data;
    }

    public void setData(WatchPriceAdModel data) {
        this.data = data;
    }
}
