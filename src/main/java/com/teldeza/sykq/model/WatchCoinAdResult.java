/*
 * Adds a WatchCoinAdModel data field to BaseResult; model fields that are never filled, such as
 * flow when data like the sample above is used, stay null.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WatchCoinAdResult extends BaseResult {
    /**
     * data : {"coinAward":"300.00","convertPrice":200}
     */

    private WatchCoinAdModel data;

    public WatchCoinAdModel getData() {
        return data;
    }

    public void setData(WatchCoinAdModel data) {
        this.data = data;
    }

}
