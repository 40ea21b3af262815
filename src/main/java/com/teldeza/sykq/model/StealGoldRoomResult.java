/*
 * Result wrapper whose data field carries a StealGoldRoomModel alongside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class StealGoldRoomResult extends BaseResult {
    private StealGoldRoomModel data;

    public StealGoldRoomModel getData() {
        return data;
    }

    public void setData(StealGoldRoomModel data) {
        this.data = data;
    }
}
