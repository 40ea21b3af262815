/*
 * Collects the data for the friend tab: a code, avatar URLs, a nested master model with its
 * status, contribution amounts and rates, a rate-config list, a converted price and nested friend
 * counts. It also has acquaintance earnings and head count, a ranking list, a link and a nickname.
 * Every field has a plain getter and setter, and none is derived from another, so related values
 * such as an amount and its rate must be filled in together by the caller. List and nested-model
 * fields are stored by reference, so a caller that changes them afterwards changes this model.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class GoodFriendTabDtlModel {
    private String code;
    private String headUrl;
    /**
     * The master model and masterStatus are separate fields, so nothing here ties the status
     * string to whether master is null.
     */
    private MasterModel master;
    private String masterStatus;

    /**
     * friendCon and spreadCon carry the same label but are separate fields. Each has its own rate
     * field, friendConRate and spreadConRate.
     */
    private String friendCon; // 贡献金额
    private String spreadCon; // 贡献金额
    /**
     * A list of rate settings beside a single rate string; nothing in this class links rate to any
     * entry in the list.
     */
    private List<RateConfigModel> rateConfig;
    private String spreadConRate;
    private String rate;

    private String convertPrice;
    /**
     * A nested counts model, null until set; its contents are not copied into the string fields
     * below.
     */
    private FriendNumsModel friendNums;

    private String earnings; // 熟人 收益额
    private String livelyNums; // 熟人 人数
    private String friendConRate; // 好友 贡献率
    /**
     * Holds several avatar strings, separate from headUrl, which holds a single one.
     */
    private List<String> headUrlList;// 好友 头像
    
    private List<RanksModel> ranks; // 收益排行榜
    private String url; // 团队英雄榜链接
    private String nickName;
    
    public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the stored ranking list itself, not a copy, so sorting or editing it changes this
	 * model.
	 */
	public List<RanksModel> getRanks() {
		return ranks;
	}

	public void setRanks(List<RanksModel> ranks) {
		this.ranks = ranks;
	}

	public List<String> getHeadUrlList() {
        return headUrlList;
    }

    public void setHeadUrlList(List<String> headUrlList) {
        this.headUrlList = headUrlList;
    }

    public String getFriendConRate() {
        return friendConRate;
    }

    public void setFriendConRate(String friendConRate) {
        this.friendConRate = friendConRate;
    }

    public String getLivelyNums() {
        return livelyNums;
    }

    public void setLivelyNums(String livelyNums) {
        this.livelyNums = livelyNums;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public FriendNumsModel getFriendNums() {
        return friendNums;
    }

    public void setFriendNums(FriendNumsModel friendNums) {
        this.friendNums = friendNums;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSpreadConRate() {
        return spreadConRate;
    }

    public void setSpreadConRate(String spreadConRate) {
        this.spreadConRate = spreadConRate;
    }

    public List<RateConfigModel> getRateConfig() {
        return rateConfig;
    }

    public void setRateConfig(List<RateConfigModel> rateConfig) {
        this.rateConfig = rateConfig;
    }

    public String getSpreadCon() {
        return spreadCon;
    }

    public void setSpreadCon(String spreadCon) {
        this.spreadCon = spreadCon;
    }

    public String getFriendCon() {
        return friendCon;
    }

    public void setFriendCon(String friendCon) {
        this.friendCon = friendCon;
    }

    public String getMasterStatus() {
        return masterStatus;
    }

    public void setMasterStatus(String masterStatus) {
        this.masterStatus = masterStatus;
    }

    public MasterModel getMaster() {
        return master;
    }

    public void setMaster(MasterModel master) {
        this.master = master;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
