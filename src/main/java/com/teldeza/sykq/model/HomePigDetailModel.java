/*
 * Holds many independent values as a flat set of mutable fields. Each field is reached through a
 * plain getter and setter that does not validate, copy or derive anything. Amounts and several
 * cooldowns are Strings, counters and most cooldowns are ints, one countdown is a nullable Integer
 * and one rate is a double, so callers must parse the text values before doing arithmetic. Getters
 * for lists and nested models return the stored reference, so a change made through one holder is
 * seen by every other holder of the same object.
 */
package com.teldeza.sykq.model;

import java.util.List;

/**
 * Object, String and list fields start as null and primitive fields start as 0 until a setter
 * runs. Readers must treat null as not supplied, and they cannot tell an unset int from a real 0.
 */
public class HomePigDetailModel {

    private String price;//提现金额
    private CalendarRemindModel calendar;//日历赛事
    private NewUserWithdrawModel firstWithdrawVO;//百元提现礼包数据
    private String life;//猪生命时间
    private String d;//二狗子说
    private String withdrawPrice;//黑科技提现礼包数据
    /**
     * Integer rather than int, so an absent value stays null; unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer withdrawCD;//黑科技提现礼包距离结束时间
    private List<GameTribeModel> gameList;//游戏部落
    private List<String> highEarningsAward;//月赚百万弹框显示
    private ToolModel tool;//草稿纸金币
    private List<LeJuYunConfigModel> leJuYunConfig;//乐聚云广告
    /**
     * A status kept as a raw int; nothing in this class limits which values it may hold.
     */
    private int coinPlusStatus;
    private int adAbortStatus;
    /**
     * A primitive int, so an unset cooldown reads as 0 and cannot be told apart from a cooldown
     * that really is 0.
     */
    private int coinPlusCD;//红宝石的CD
    private int adAbortCD;//黑科技CD
    private String lockFloatCoin;//锁住的小猪金币
    private List<String> flyCoinAwardList;//小猪飞行金币弹框金币数据
    /**
     * Stored apart from piggyCoin, and setPiggyCoin does not clamp against this cap, so a coin
     * count of 120 with a cap of 100 is kept as 120.
     */
    private int piggyCoinLimit;//小猪金币上限
    private String piggyStatus;//小猪广告类型
    private int piggyCoin;//小猪金币
    /**
     * A double, so decimal rates are held only approximately; 0.1 is stored as the nearest binary
     * value, and sums of such rates can drift.
     */
    private double incrRate;//增加比例
    private String reservedCoin;//保留金币
    private String lockRandomCoin;//锁住的金币
    /**
     * Unlike coinPlusCD and adAbortCD, this cooldown is a String, so it must be parsed before any
     * arithmetic, and null means it was not supplied.
     */
    private String randomCD;//随机金币的CD
    private String totalCoinAward;//第一次提现成功数据
    private String signInCoinAward;//签到金币金额
    private String gatherCoin;//集齐金币
    private List<CoinListModel> coinList;//随机金币列表数据
    /**
     * A String even though piggyCoin is an int; the two are set by separate setters, and nothing
     * here keeps them in step.
     */
    private String userCoin;//小猪的金币
    private String nextAdType;//下一个广告的类型
    private List<ThiefsListModel> thiefs;//保险箱偷金币
    private List<String> titleList;//年龄 + 省 + 内卷
    private List<String> highEarns;//高赚数据
    private String boxAwardPrice;//再次打开保险箱弹框金额
    private List<String> cashEarns;//现金新区数据
    private List<PiggyRoleModel> piggyRole;//换皮数据
    private ToolOldModel speedUpTool;//提示框加速工具

    /**
     * Returns the stored text as is; a value such as "1.50" is neither parsed nor formatted here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public CalendarRemindModel getCalendar() {
        return calendar;
    }

    public void setCalendar(CalendarRemindModel calendar) {
        this.calendar = calendar;
    }

    public NewUserWithdrawModel getFirstWithdrawVO() {
        return firstWithdrawVO;
    }

    public void setFirstWithdrawVO(NewUserWithdrawModel firstWithdrawVO) {
        this.firstWithdrawVO = firstWithdrawVO;
    }

    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    /**
     * May return null, so check for null before comparing; the int cooldowns never return null,
     * because they default to 0.
     */
    public Integer getWithdrawCD() {
        return withdrawCD;
    }

    public void setWithdrawCD(Integer withdrawCD) {
        this.withdrawCD = withdrawCD;
    }

    public List<GameTribeModel> getGameList() {
        return gameList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here; pass a copy if
     * that is not wanted.
     */
    public void setGameList(List<GameTribeModel> gameList) {
        this.gameList = gameList;
    }

    public List<String> getHighEarningsAward() {
        return highEarningsAward;
    }

    public void setHighEarningsAward(List<String> highEarningsAward) {
        this.highEarningsAward = highEarningsAward;
    }

    public ToolModel getTool() {
        return tool;
    }

    public void setTool(ToolModel tool) {
        this.tool = tool;
    }

    public List<LeJuYunConfigModel> getLeJuYunConfig() {
        return leJuYunConfig;
    }

    public void setLeJuYunConfig(List<LeJuYunConfigModel> leJuYunConfig) {
        this.leJuYunConfig = leJuYunConfig;
    }

    public int getCoinPlusStatus() {
        return coinPlusStatus;
    }

    public void setCoinPlusStatus(int coinPlusStatus) {
        this.coinPlusStatus = coinPlusStatus;
    }

    public int getAdAbortStatus() {
        return adAbortStatus;
    }

    public void setAdAbortStatus(int adAbortStatus) {
        this.adAbortStatus = adAbortStatus;
    }

    public int getCoinPlusCD() {
        return coinPlusCD;
    }

    public void setCoinPlusCD(int coinPlusCD) {
        this.coinPlusCD = coinPlusCD;
    }

    public int getAdAbortCD() {
        return adAbortCD;
    }

    public void setAdAbortCD(int adAbortCD) {
        this.adAbortCD = adAbortCD;
    }

    public String getLockFloatCoin() {
        return lockFloatCoin;
    }

    public void setLockFloatCoin(String lockFloatCoin) {
        this.lockFloatCoin = lockFloatCoin;
    }

    public List<String> getFlyCoinAwardList() {
        return flyCoinAwardList;
    }

    public void setFlyCoinAwardList(List<String> flyCoinAwardList) {
        this.flyCoinAwardList = flyCoinAwardList;
    }

    public int getPiggyCoinLimit() {
        return piggyCoinLimit;
    }

    public void setPiggyCoinLimit(int piggyCoinLimit) {
        this.piggyCoinLimit = piggyCoinLimit;
    }

    public String getPiggyStatus() {
        return piggyStatus;
    }

    public void setPiggyStatus(String piggyStatus) {
        this.piggyStatus = piggyStatus;
    }

    public int getPiggyCoin() {
        return piggyCoin;
    }

    public void setPiggyCoin(int piggyCoin) {
        this.piggyCoin = piggyCoin;
    }

    /**
     * Returns the raw double; round it before showing it, since a rate of 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    public double getIncrRate() {
        return incrRate;
    }

    public void setIncrRate(double incrRate) {
        this.incrRate = incrRate;
    }

    public String getReservedCoin() {
        return reservedCoin;
    }

    public void setReservedCoin(String reservedCoin) {
        this.reservedCoin = reservedCoin;
    }

    public String getLockRandomCoin() {
        return lockRandomCoin;
    }

    public void setLockRandomCoin(String lockRandomCoin) {
        this.lockRandomCoin = lockRandomCoin;
    }

    public String getRandomCD() {
        return randomCD;
    }

    public void setRandomCD(String randomCD) {
        this.randomCD = randomCD;
    }

    public String getTotalCoinAward() {
        return totalCoinAward;
    }

    public void setTotalCoinAward(String totalCoinAward) {
        this.totalCoinAward = totalCoinAward;
    }

    public String getSignInCoinAward() {
        return signInCoinAward;
    }

    public void setSignInCoinAward(String signInCoinAward) {
        this.signInCoinAward = signInCoinAward;
    }

    public String getGatherCoin() {
        return gatherCoin;
    }

    public void setGatherCoin(String gatherCoin) {
        this.gatherCoin = gatherCoin;
    }

    public List<CoinListModel> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<CoinListModel> coinList) {
        this.coinList = coinList;
    }

    public String getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }

    public List<ThiefsListModel> getThiefs() {
        return thiefs;
    }

    public void setThiefs(List<ThiefsListModel> thiefs) {
        this.thiefs = thiefs;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<String> getHighEarns() {
        return highEarns;
    }

    public void setHighEarns(List<String> highEarns) {
        this.highEarns = highEarns;
    }

    public String getBoxAwardPrice() {
        return boxAwardPrice;
    }

    public void setBoxAwardPrice(String boxAwardPrice) {
        this.boxAwardPrice = boxAwardPrice;
    }

    public List<String> getCashEarns() {
        return cashEarns;
    }

    public void setCashEarns(List<String> cashEarns) {
        this.cashEarns = cashEarns;
    }

    public List<PiggyRoleModel> getPiggyRole() {
        return piggyRole;
    }

    /**
     * Accepts null without complaint, and getPiggyRole then returns null, so readers should guard
     * against null before iterating.
     */
    public void setPiggyRole(List<PiggyRoleModel> piggyRole) {
        this.piggyRole = piggyRole;
    }
}
