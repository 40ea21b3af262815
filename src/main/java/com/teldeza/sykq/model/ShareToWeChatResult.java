/*
 * Result wrapper whose data field holds a ShareToWeChatModel alongside the BaseResult fields.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class ShareToWeChatResult extends BaseResult {

    private ShareToWeChatModel data;

    public ShareToWeChatModel getData() {
        return data;
    }

    public void setData(ShareToWeChatModel data) {
        this.data = data;
    }
}
