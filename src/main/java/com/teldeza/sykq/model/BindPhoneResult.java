package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * Adds a BindPhoneModel payload to the BaseResult fields, and data stays null until set.
 */
public class BindPhoneResult extends BaseResult {
    private BindPhoneModel data;

    public BindPhoneModel getData() {
        return data;
    }

    public void setData(BindPhoneModel data) {
        this.data = data;
    }
}
