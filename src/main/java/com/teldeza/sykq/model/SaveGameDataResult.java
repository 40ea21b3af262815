/*
 * Result wrapper carrying a SaveGameDataModel in data beside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class SaveGameDataResult extends BaseResult {
    private SaveGameDataModel data;

    public SaveGameDataModel getData() {
        return data;
    }

    public void setData(SaveGameDataModel data) {
        this.data = data;
    }
}
