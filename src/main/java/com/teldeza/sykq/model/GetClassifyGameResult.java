/*
 * Extends BaseResult with a single data field holding the classify-game model, which is stored and
 * returned unchanged.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetClassifyGameResult extends BaseResult {

    private GetClassifyGameModel data;

    public GetClassifyGameModel getData() {
        return data;
    }

    public void setData(GetClassifyGameModel data) {
        this.data = data;
    }
}
