/*
 * Adds a WatchAdReduceTimeModel data field to BaseResult. The sample above quotes every value of
 * that model as text, matching its String fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WatchAdReduceTimeResult extends BaseResult {
    /**
     * data : {"money":"0.01","priceStatus":"1","nextSignAwardPrice":"0.14","subCount":"5"}
     */

    private WatchAdReduceTimeModel data;

    public WatchAdReduceTimeModel getData() {
        return data;
    }

    public void setData(WatchAdReduceTimeModel data) {
        this.data = data;
    }
}
