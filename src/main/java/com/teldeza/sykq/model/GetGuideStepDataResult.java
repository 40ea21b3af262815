/*
 * Extends BaseResult with a single data field holding the guide-step model, which is stored and
 * returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetGuideStepDataResult extends BaseResult {

    private GetGuideStepDataModel data;

    public GetGuideStepDataModel getData() {
        return data;
    }

    public void setData(GetGuideStepDataModel data) {
        this.data = data;
    }
}
