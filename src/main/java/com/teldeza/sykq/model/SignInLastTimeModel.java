/*
 * Describes one past sign-in award: its id, its type, the days added and the amounts granted, each
 * kept as a string. SignInRbInfoModel holds a list of these in userAwardVO.
 */
package com.teldeza.sykq.model;

public class SignInLastTimeModel {
    /*上次签到送的平台币数目
     */
    private String signInPrice;
    /*上级存量
     */
    private String memberPrice;
    /*签到ID
     */
    private String id;
    /*签到类型 1:签到奖励 2:额外签到奖励
     */
    private String signInType;
    /**增加天数
     * */
    private String increaseDays;
    /**上次获得的平台币
     */
    private String signInAwardNum;
    /**上次获得的金币
     * */
    private String signInCoin;

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the type as text, so callers compare it against "1" or "2" as strings.
     */
    public String getSignInType() {
        return signInType;
    }

    public void setSignInType(String signInType) {
        this.signInType = signInType;
    }

    /**
     * The day count is a string and must be parsed before any addition or comparison.
     */
    public String getIncreaseDays() {
        return increaseDays;
    }

    public void setIncreaseDays(String increaseDays) {
        this.increaseDays = increaseDays;
    }

    public String getSignInPrice() {
        return signInPrice;
    }

    public void setSignInPrice(String signInPrice) {
        this.signInPrice = signInPrice;
    }

    /**
     * This amount is separate from signInPrice and signInCoin; each getter returns only its own
     * field.
     */
    public String getSignInAwardNum() {
        return signInAwardNum;
    }

    public void setSignInAwardNum(String signInAwardNum) {
        this.signInAwardNum = signInAwardNum;
    }

    public String getSignInCoin() {
        return signInCoin;
    }

    public void setSignInCoin(String signInCoin) {
        this.signInCoin = signInCoin;
    }
}
