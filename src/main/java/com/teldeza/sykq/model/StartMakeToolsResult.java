/*
 * Result wrapper whose data field holds a StartMakeToolsModel alongside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class StartMakeToolsResult extends BaseResult{
    private StartMakeToolsModel data;

    public StartMakeToolsModel getData() {
        return data;
    }

    public void setData(StartMakeToolsModel data) {
        this.data = data;
    }
}
