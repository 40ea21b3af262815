/*
 * Extends BaseResult with a single data field holding the friend-list model, which the accessors
 * store and return unchanged.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GoodFriendListResult extends BaseResult {

    private GoodFriendListModel data;

    public GoodFriendListModel getData() {
        return data;
    }

    public void setData(GoodFriendListModel data) {
        this.data = data;
    }
}
