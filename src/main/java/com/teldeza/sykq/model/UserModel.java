/*
 * Holds a user's avatar address and three amounts as text. The class is Serializable, and since
 * every field is a String it can be written out with Java serialization with no further
 * requirements on the field types.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    /**
     * cashBalance : 1.00
     */

    private String headUrl;
    /**
     * cashBalance and userBalance are separate fields; setting one leaves the other unchanged, so
     * keeping them consistent is up to the code that fills them.
     */
    private String cashBalance;
    /**
     * userBalance : 0.00
     * zebraCoin : 0.00
     */

    private String zebraCoin;
    private String userBalance;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getZebraCoin() {
        return zebraCoin;
    }

    public void setZebraCoin(String zebraCoin) {
        this.zebraCoin = zebraCoin;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }
}
