/*
 * Result wrapper whose data field holds a SaveGameBmdDataModel alongside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class SaveGameBmdDataResult extends BaseResult {
    private SaveGameBmdDataModel data;

    public SaveGameBmdDataModel getData() {
        return data;
    }

    public void setData(SaveGameBmdDataModel data) {
        this.data = data;
    }
}
