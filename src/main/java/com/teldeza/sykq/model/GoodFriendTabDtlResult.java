/*
 * Extends BaseResult with a single data field holding the friend-tab model, which is stored and
 * returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GoodFriendTabDtlResult extends BaseResult {

    private GoodFriendTabDtlModel data;

    public GoodFriendTabDtlModel getData() {
        return data;
    }

    public void setData(GoodFriendTabDtlModel data) {
        this.data = data;
    }
}
