/*
 * Wraps one loginAward string with a plain getter and setter; the value is null until it is set.
 */
package com.teldeza.sykq.model;

public class GetNewUserLoginAwardModel {
    private String loginAward;

    public String getLoginAward() {
        return loginAward;
    }

    public void setLoginAward(String loginAward) {
        this.loginAward = loginAward;
    }
}
