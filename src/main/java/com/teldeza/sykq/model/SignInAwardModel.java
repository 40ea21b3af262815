/*
 * Holds two sign-in amounts as strings. The getters and setters only store and return them, with
 * no conversion.
 */
package com.teldeza.sykq.model;

public class SignInAwardModel {
    /*平台币金额
    */
    private String signInPrice;
    /*下级存量*/
    private String memberPrice;

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSignInPrice() {
        return signInPrice;
    }

    public void setSignInPrice(String signInPrice) {
        this.signInPrice = signInPrice;
    }
}
