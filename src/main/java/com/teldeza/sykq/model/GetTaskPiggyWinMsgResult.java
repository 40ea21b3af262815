/*
 * Extends BaseResult with a single data field holding the piggy-task message model, which is
 * stored and returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetTaskPiggyWinMsgResult extends BaseResult {
    private GetTaskPiggyWinMsgModel data;

    public GetTaskPiggyWinMsgModel getData() {
        return data;
    }

    public void setData(GetTaskPiggyWinMsgModel data) {
        this.data = data;
    }
}
