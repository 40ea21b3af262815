/*
 * Data holder for the account fields that WxLoginResult carries as its data: ids, phone, profile
 * image and name, guide and lead state, a token, and the user type and status. It has plain
 * accessors and no validation.
 */
package com.teldeza.sykq.model;

public class RegisterModel {
    private String userId;
    private String phone;
    private String headUrl;
    private String nickName;
    private String guideAward;
    private String leadStatus;
    private String flow;
    /**
     * Boxed Integer rather than int, so it stays null when unset; unboxing a null into an int
     * throws NullPointerException, so check it before any arithmetic.
     */
    private Integer days;
    /**
     * Kept as a String, so no numeric parsing or rounding happens here.
     */
    private String price;
    private String appToken;
    /**
     * Also boxed, so the same null rule as days applies.
     */
    private Integer userType;
    private String userStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getGuideAward() {
        return guideAward;
    }

    public void setGuideAward(String guideAward) {
        this.guideAward = guideAward;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
