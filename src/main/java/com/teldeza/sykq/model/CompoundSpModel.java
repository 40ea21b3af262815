/*
 * Carries open-box and sign-in status codes, a price, a membership type, a nested sign-in price
 * detail, and the amount a member needs to reach for withdrawal. All are plain fields with getters
 * and setters, and the accessors for the two status fields come before their declarations.
 */
package com.teldeza.sykq.model;

public class CompoundSpModel {
    private int openBoxStatus;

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

    private int signInStatus;
    private String price;
    /**
     * An absent value defaults to 0, which reads as not a member.
     */
    private int memberType; //会员类型 0：不是会员，1：是会员
    private SignInPriceDetailModel signInPriceDetail;
    /**
     * Kept as a String, so comparing it with price needs both parsed first.
     */
    private String upPrice; //会员达成提现所需金额

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public SignInPriceDetailModel getSignInPriceDetail() {
        return signInPriceDetail;
    }

    public void setSignInPriceDetail(SignInPriceDetailModel signInPriceDetail) {
        this.signInPriceDetail = signInPriceDetail;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(String upPrice) {
        this.upPrice = upPrice;
    }
}
