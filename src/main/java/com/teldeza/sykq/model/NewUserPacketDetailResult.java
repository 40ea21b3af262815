/*
 * Adds a NewUserPacketDetailModel payload to BaseResult; getData returns null until setData is
 * called, so callers should check for null.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class NewUserPacketDetailResult extends BaseResult {
    private NewUserPacketDetailModel data;

    public NewUserPacketDetailModel getData() {
        return data;
    }

    public void setData(NewUserPacketDetailModel data) {
        this.data = data;
    }
}
