/*
 * Groups a member type code with the nested payloads for a single prompt: shared display settings,
 * award, box and game price blocks, and two lists, each behind a plain getter and setter. Only
 * memberType is a primitive, so every other part may be null and must be checked before use.
 */
package com.teldeza.sykq.model;

import java.util.List;

/**
 * 入群提示弹框
 */
public class MemberActivityDtlModel {

    //1:正常用户(跳过) 2:交易群用户(直接领最高阶红包) 3:活跃用户(有金币、集齐了余数、登录2分钟)
    private int memberType;
    private MemberActivityModel memberActivity;//弹框统一数据
    private SignInAwardModel signInAward;//排行榜中奖、当日战绩TOP+签到浮窗
    private BoxPriceModel boxPrice;//提现、草稿纸金币数额
    /**
     * The list is held by reference; it is null until set, and getEarningsDetail hands back that
     * same instance.
     */
    private List<EarningsDetailModel> earningsDetail;//自定义动画跑马灯数据
    /**
     * A String amount, unlike the int memberType, so it must be parsed before arithmetic.
     */
    private String userActivityPrice;//用户担保奖励
    private GamePriceModel gamePrice;//分享金额
    private List<String> titleList;//.排行榜中奖数据

    /**
     * Returns the raw code. Values outside 1 to 3 pass through unchanged, and an unset field reads
     * as 0, which matches none of the listed types.
     */
    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public MemberActivityModel getMemberActivity() {
        return memberActivity;
    }

    public void setMemberActivity(MemberActivityModel memberActivity) {
        this.memberActivity = memberActivity;
    }

    public SignInAwardModel getSignInAward() {
        return signInAward;
    }

    public void setSignInAward(SignInAwardModel signInAward) {
        this.signInAward = signInAward;
    }

    public BoxPriceModel getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(BoxPriceModel boxPrice) {
        this.boxPrice = boxPrice;
    }

    public List<EarningsDetailModel> getEarningsDetail() {
        return earningsDetail;
    }

    public void setEarningsDetail(List<EarningsDetailModel> earningsDetail) {
        this.earningsDetail = earningsDetail;
    }

    public String getUserActivityPrice() {
        return userActivityPrice;
    }

    public void setUserActivityPrice(String userActivityPrice) {
        this.userActivityPrice = userActivityPrice;
    }

    public GamePriceModel getGamePrice() {
        return gamePrice;
    }

    public void setGamePrice(GamePriceModel gamePrice) {
        this.gamePrice = gamePrice;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    /**
     * Stores the list reference without copying, so later changes made by the caller are visible
     * here.
     */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
