/*
 * Holds the result of a fast box claim: open-box and sign-in status codes, an award price, a
 * withdraw status with its price, and a nested sign-in price detail. All are plain fields with
 * getters and setters.
 */
package com.teldeza.sykq.model;

public class BoxFastGetModel {

    private int openBoxStatus;
    private int signInStatus;
    private String awardPrice;
    /**
     * Defaults to 0 when absent, and 0 is neither of the two listed codes.
     */
    private int withdrawStatus; //1:普通会员、 2：暂时商业会员
    private String withdrawPrice;
    /**
     * Null until set, so readers must check it before use.
     */
    private SignInPriceDetailModel signInPriceDetail;

    public int getOpenBoxStatus() {
        return openBoxStatus;
    }

    public void setOpenBoxStatus(int openBoxStatus) {
        this.openBoxStatus = openBoxStatus;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    public SignInPriceDetailModel getSignInPriceDetail() {
        return signInPriceDetail;
    }

    public void setSignInPriceDetail(SignInPriceDetailModel signInPriceDetail) {
        this.signInPriceDetail = signInPriceDetail;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }
}
