/*
 * Adds a HomePigDetailModel payload to BaseResult; getData returns null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class HomePigDetailResult extends BaseResult{
    private HomePigDetailModel data;

    public HomePigDetailModel getData() {
        return data;
    }
    public void setData(HomePigDetailModel data) {
        this.data = data;
    }

}
