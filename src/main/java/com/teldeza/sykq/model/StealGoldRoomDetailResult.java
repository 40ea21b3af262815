/*
 * Result wrapper whose data field holds a StealGoldRoomDetailModel beside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class StealGoldRoomDetailResult extends BaseResult {
    private StealGoldRoomDetailModel data;

    public StealGoldRoomDetailModel getData() {
        return data;
    }

    public void setData(StealGoldRoomDetailModel data) {
        this.data = data;
    }
}
