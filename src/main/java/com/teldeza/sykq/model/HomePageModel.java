/*
 * Holds what the home page shows: member type and sign-in status as ints, packet and award prices
 * as strings, and lists of hot games, game categories and scrolling messages. It also holds the
 * user model and three activity amounts. The accessors store and return each field directly, so
 * the lists and the user object are shared with the caller, and unset strings and lists stay null.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class HomePageModel {

    /**
     * An int that reads 0 when unset, so a model without this value cannot be told apart from one
     * explicitly set to 0.
     */
    private int memberType;
    private String packetPrice;
    private String awardPrice;
    private List<HotGameDtlModel> hotGames;
    private List<GameClassifyModel> classifyList;
    private UserModel user;
    private List<ScrollMsgModel> titleList;

    // 签到状态：0=领取，1=连续签到，2=待供款，3=待领取，4=待补签，5=待签到
    private int signInStatus;

    /**
     * The three activity amounts are strings and are set independently, so nothing here keeps the
     * user's amount within either total.
     */
    private String activityPrice; // 活动可领取的总金额
    private String activityPriceSign; // 打卡总共可领取的总金额
    private String userActivityPrice; // 可领取的金额

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getPacketPrice() {
        return packetPrice;
    }

    public void setPacketPrice(String packetPrice) {
        this.packetPrice = packetPrice;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    /**
     * Returns the stored list itself, which may be null; editing it changes this model.
     */
    public List<HotGameDtlModel> getHotGames() {
        return hotGames;
    }

    public void setHotGames(List<HotGameDtlModel> hotGames) {
        this.hotGames = hotGames;
    }

    public List<GameClassifyModel> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<GameClassifyModel> classifyList) {
        this.classifyList = classifyList;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public List<ScrollMsgModel> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<ScrollMsgModel> titleList) {
        this.titleList = titleList;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public String getActivityPriceSign() {
        return activityPriceSign;
    }

    public void setActivityPriceSign(String activityPriceSign) {
        this.activityPriceSign = activityPriceSign;
    }

    public String getUserActivityPrice() {
        return userActivityPrice;
    }

    public void setUserActivityPrice(String userActivityPrice) {
        this.userActivityPrice = userActivityPrice;
    }
}
