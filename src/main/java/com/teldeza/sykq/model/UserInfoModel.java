/*
 * Holds a user's profile and account figures: avatar address, nickname, serial number, phone, game
 * time and several amounts. Every field is a String with a plain accessor pair, so numeric figures
 * reach callers as text and must be parsed before any arithmetic.
 */
package com.teldeza.sykq.model;

/**
 * 用戶信息
 */

public class UserInfoModel {

    /**
     * userSerialNumber : 6
     * totalGameTime : 0
     * signInPrice : 0.00
     * zebraCoin : 0.00
     * userBalance : 1.00
     * convertPrice : 1
     */

    private String headUrl;
    private String nickName;
    private String userSerialNumber;
    /**
     * Stored exactly as given with no format check, so any text is accepted.
     */
    private String phone;
    private String totalGameTime;
    private String signInPrice;
    /**
     * Amounts keep the digits received, so "1.00" stays "1.00", whereas parsing it to a double
     * gives 1.0 and the trailing zeros are lost when printed.
     */
    private String zebraCoin;
    private String userBalance;
    /**
     * Held apart from the coin and balance fields; nothing in this class links them, so no
     * conversion is done here.
     */
    private String convertPrice;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserSerialNumber() {
        return userSerialNumber;
    }

    public void setUserSerialNumber(String userSerialNumber) {
        this.userSerialNumber = userSerialNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotalGameTime() {
        return totalGameTime;
    }

    public void setTotalGameTime(String totalGameTime) {
        this.totalGameTime = totalGameTime;
    }

    public String getSignInPrice() {
        return signInPrice;
    }

    public void setSignInPrice(String signInPrice) {
        this.signInPrice = signInPrice;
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

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }
}
