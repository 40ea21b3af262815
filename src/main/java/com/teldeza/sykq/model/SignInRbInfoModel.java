/*
 * Gathers the sign-in red packet data into one object: balances and amounts as strings, status
 * codes, and nested lists of past awards, sign-in records, packet gains and upcoming packets. Most
 * fields are strings and need parsing before arithmetic. subSignIn and openBoxStatus are ints and
 * read as 0 when absent. The lists and nested objects stay null until set, so readers must check
 * them before iterating. The list getters return the stored references, so edits through them
 * change this object.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class SignInRbInfoModel {

    /**
     * The balance is kept as text; parse it before comparing it with other amounts.
     */
    private String userBalance;
    private String hearUrl;
    private String userSignInPrice;
    /**
     * The day count arrives as a string, not an int.
     */
    private String signInDays;
    /**
     * This amount is text, like the other price fields here.
     */
    private String gainPrice;
    /*平台币兑金币汇率
    */
    private String coinToBalance;
    /*红包signInPrice 兑换状态【1：表示未结束活动 2：表示已结束活动 3：用户不能提现 4：用户设备绑定被使用 5：用户平台币不足 6：用户设备被使用】
     */
    private String leadStatus;
    /*未登陆状态下假数据金币
     */
    private String coin;
    /*提现方式不同价格不同
     */
    private List<String> titleList;

    /**
     * Each entry is a SignInLastTimeModel, one per past award; the list is null until set.
     */
    private List<SignInLastTimeModel> userAwardVO;

    /**
     * Each entry is a SignInWeekModel with its own status string.
     */
    private List<SignInWeekModel> userSignInRecordVOList;

    /**
     * Holds TodaySingInfoDtlModel entries and is null until set.
     */
    private List<TodaySingInfoDtlModel> redPacketGainVOList;

    /**
     * A single NextRedPacketModel, independent of nextRedPacketList below; either field can be set
     * without the other.
     */
    private NextRedPacketModel nextRedPacket;

    //上一次冲入门槛以来金额;
    private String nextSignAwardPrice;
    /**
     * This count is text, while subSignIn beside it is an int, so the two are handled with
     * different types.
     */
    private String subCount;
    /**
     * Primitive int, so it is never null and reads 0 when unset.
     */
    private int subSignIn;
    /**
     * Kept as text; any timer that uses it must parse it first.
     */
    private String coolDown;
    /**
     * Primitive int status, 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int openBoxStatus;
    private String gainCoin;
    /**
     * A flag stored as a string and compared as text, not as a boolean.
     */
    private String userPriceFlag;

    /**
     * A nested task object that is null until set.
     */
    private DailySignInTaskModel dailyTask;

    //下一个七元红包
    private List<NextRedPacketListModel> nextRedPacketList;

    public DailySignInTaskModel getDailyTask() {
        return dailyTask;
    }

    public void setDailyTask(DailySignInTaskModel dailyTask) {
        this.dailyTask = dailyTask;
    }

    public String getCoinToBalance() {
        return coinToBalance;
    }

    public void setCoinToBalance(String coinToBalance) {
        this.coinToBalance = coinToBalance;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getHearUrl() {
        return hearUrl;
    }

    public void setHearUrl(String hearUrl) {
        this.hearUrl = hearUrl;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserSignInPrice() {
        return userSignInPrice;
    }

    public void setUserSignInPrice(String userSignInPrice) {
        this.userSignInPrice = userSignInPrice;
    }

    public String getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(String signInDays) {
        this.signInDays = signInDays;
    }

    public String getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(String gainPrice) {
        this.gainPrice = gainPrice;
    }

    public List<SignInLastTimeModel> getUserAwardVO() {
        return userAwardVO;
    }

    public void setUserAwardVO(List<SignInLastTimeModel> userAwardVO) {
        this.userAwardVO = userAwardVO;
    }

    public List<SignInWeekModel> getUserSignInRecordVOList() {
        return userSignInRecordVOList;
    }

    public void setUserSignInRecordVOList(List<SignInWeekModel> userSignInRecordVOList) {
        this.userSignInRecordVOList = userSignInRecordVOList;
    }

    public List<TodaySingInfoDtlModel> getRedPacketGainVOList() {
        return redPacketGainVOList;
    }

    public void setRedPacketGainVOList(List<TodaySingInfoDtlModel> redPacketGainVOList) {
        this.redPacketGainVOList = redPacketGainVOList;
    }

    public NextRedPacketModel getNextRedPacket() {
        return nextRedPacket;
    }

    public void setNextRedPacket(NextRedPacketModel nextRedPacket) {
        this.nextRedPacket = nextRedPacket;
    }

    public int getSubSignIn() {
        return subSignIn;
    }

    public void setSubSignIn(int subSignIn) {
        this.subSignIn = subSignIn;
    }

    public List<NextRedPacketListModel> getNextRedPacketList() {
        return nextRedPacketList;
    }

    public void setNextRedPacketList(List<NextRedPacketListModel> nextRedPacketList) {
        this.nextRedPacketList = nextRedPacketList;
    }

    public String getNextSignAwardPrice() {
        return nextSignAwardPrice;
    }

    public void setNextSignAwardPrice(String nextSignAwardPrice) {
        this.nextSignAwardPrice = nextSignAwardPrice;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public String getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(String coolDown) {
        this.coolDown = coolDown;
    }

    public int getOpenBoxStatus() {
        return openBoxStatus;
    }

    public void setOpenBoxStatus(int openBoxStatus) {
        this.openBoxStatus = openBoxStatus;
    }

    public String getGainCoin() {
        return gainCoin;
    }

    public void setGainCoin(String gainCoin) {
        this.gainCoin = gainCoin;
    }

    public String getUserPriceFlag() {
        return userPriceFlag;
    }

    public void setUserPriceFlag(String userPriceFlag) {
        this.userPriceFlag = userPriceFlag;
    }
}
