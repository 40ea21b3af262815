/*
 * Holds the state of the gift-box screen. It has a box count and a cooldown, int status flags for
 * box claiming, ad and withdrawal submission, membership and sign-in, price strings, a game
 * detail, the next ad type and a message. Two lists carry award fragments and the user's box
 * records. All values are plain fields with getters and setters, and no rule between them is
 * enforced here.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class BoxDetailsModel {
    private String msg; //开始下载游戏后，将会赠送您对应数量的碎片
    private String nextAdType;  //7 启动广告  8:暂停  9：香蕉红包  10：金蛋  11：南瓜  12：蔬菜

    /**
     * These accessors sit above the signInStatus declaration, whose codes are listed on the field.
     */
    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    private int finishedBoxNums;   //当天已领取的礼箱数量
    /**
     * Counted in seconds, so a value of 90 means a minute and a half on the countdown.
     */
    private int coolDown;          //冷却倒计时时间(秒)
    /**
     * These status flags are primitive ints, so an absent value reads as 0, which their codes
     * treat as not claimable, not fully submitted, or not a member.
     */
    private int boxStatus;          //礼盒可领取状态 1：可领取，0：不可领取
    private int subBoxStatus; //提交广告结果状态 1：全部提交了，不可点击 0：未全部提交，可点击
    private int subWithdrawStatus; //提交提现结果状态 1：全部提交了，不可点击 0：未全部提交，可点击
    private int memberType; //会员类型 0：不是会员，1：是会员

    /*signInStatus 	参与签到状态状态 1：参与签到 0：未参与签到*/
    private int signInStatus;
    /**
     * Amounts are Strings, so any arithmetic on them needs parsing first.
     */
    private String activityPrice;//（提现金额）
    private String userActivityPrice;
    private String activityPriceSign;//签到提现明细
    /**
     * Null until set, so readers must check it before use.
     */
    private GameDetailModel gameDetail;

    public GameDetailModel getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(GameDetailModel gameDetail) {
        this.gameDetail = gameDetail;
    }

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Both lists stay null, not empty, until set, so callers must check them before iterating.
     */
    private List<BoxAwardModel> awardDebrisVOList;

    public List<BoxAwardModel> getAwardDebrisVOList() {
        return awardDebrisVOList;
    }

    public void setAwardDebrisVOList(List<BoxAwardModel> awardDebrisVOList) {
        this.awardDebrisVOList = awardDebrisVOList;
    }

    /**
     * Each entry is a BoxRecordModel describing one box and its fragment progress.
     */
    private List<BoxRecordModel> userBoxRecordVOList;

    public List<BoxRecordModel> getUserBoxRecordVOList() {
        return userBoxRecordVOList;
    }

    public void setUserBoxRecordVOList(List<BoxRecordModel> userBoxRecordVOList) {
        this.userBoxRecordVOList = userBoxRecordVOList;
    }

    public int getFinishedBoxNums() {
        return finishedBoxNums;
    }

    public void setFinishedBoxNums(int finishedBoxNums) {
        this.finishedBoxNums = finishedBoxNums;
    }

    public int getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(int coolDown) {
        this.coolDown = coolDown;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public int getSubBoxStatus() {
        return subBoxStatus;
    }

    public void setSubBoxStatus(int subBoxStatus) {
        this.subBoxStatus = subBoxStatus;
    }

    public int getSubWithdrawStatus() {
        return subWithdrawStatus;
    }

    public void setSubWithdrawStatus(int subWithdrawStatus) {
        this.subWithdrawStatus = subWithdrawStatus;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }


    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getUserActivityPrice() {
        return userActivityPrice;
    }

    public void setUserActivityPrice(String userActivityPrice) {
        this.userActivityPrice = userActivityPrice;
    }

    public String getActivityPriceSign() {
        return activityPriceSign;
    }

    public void setActivityPriceSign(String activityPriceSign) {
        this.activityPriceSign = activityPriceSign;
    }
}
