package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Response wrapper that adds an AdPlayCheckModel as the data payload to the fields of BaseResult,
 * and data is null until set.
 */
public class AdPlayCheckResult extends BaseResult {
    private AdPlayCheckModel data;

    public AdPlayCheckModel getData() {
        return data;
    }

    public void setData(AdPlayCheckModel data) {
        this.data = data;
    }
}
