package com.teldeza.sykq.model;

/**
 * Holds a user's balance and a price flag as two text fields, each read and written only through
 * its accessor pair.
 */
public class UserBalanceDetailModel {
    /**
     * userBalance : 6
     * userPriceFlag : 1
     */

    private String userBalance;
    /**
     * Kept as a String, so comparing it with a number needs parsing first.
     */
    private String userPriceFlag;

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserPriceFlag() {
        return userPriceFlag;
    }

    public void setUserPriceFlag(String userPriceFlag) {
        this.userPriceFlag = userPriceFlag;
    }
}
