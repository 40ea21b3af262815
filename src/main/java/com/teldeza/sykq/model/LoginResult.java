/*
 * Adds a LoginModel payload to BaseResult; getData returns null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class LoginResult extends BaseResult {

    private LoginModel data;

    public LoginModel getData() {
        return data;
    }

    public void setData(LoginModel data) {
        this.data = data;
    }
}
