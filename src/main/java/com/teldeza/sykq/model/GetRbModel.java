/*
 * Holds the state of one red packet. It has a display flag and a withdrawal flag, string amounts
 * for the gainable, remaining, total and target values, a coin value and a nested next-packet
 * model. It also has a message, a change count, int totals and a list of gain entries. Every
 * accessor stores or returns its field directly, with no parsing, defaults or checks between
 * related amounts.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class GetRbModel {
	// 0未使用 1使用 判断是否显示 斑马小镇
	private String show;

	private String gainPrice; // 可领金额

	private String lastPrice; // 剩余金额

	private String packetPrice; // 总红包金额

	// 是否提现了 0未提现 1已提现
	private String txStatus;

	private String targetPrice;

	private String packetCoin;

	/**
	 * The nested model for the next packet is stored by reference; it is null unless a caller sets
	 * it.
	 */
	private NextRBModel nextPacketVO;
	private String msg;

	private String subCount; // 下次红包变动数量

	/**
	 * The int totals read 0 when unset, so a missing value looks the same as none claimed or none
	 * finished.
	 */
	private int sum; // 领取总个数

	private String nextSignInAward; // 明日签到赠送多少斑马币

	private int finishedCount; // 完成任务个数

	private List<TodaySingInfoDtlModel> redPacketGainVOList;

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this model;
	 * it may be null.
	 */
	public List<TodaySingInfoDtlModel> getRedPacketGainVOList() {
		return redPacketGainVOList;
	}

	public void setRedPacketGainVOList(List<TodaySingInfoDtlModel> redPacketGainVOList) {
		this.redPacketGainVOList = redPacketGainVOList;
	}

	public String getGainPrice() {
		return gainPrice;
	}

	public void setGainPrice(String gainPrice) {
		this.gainPrice = gainPrice;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public String getPacketPrice() {
		return packetPrice;
	}

	public void setPacketPrice(String packetPrice) {
		this.packetPrice = packetPrice;
	}

	public String getTxStatus() {
		return txStatus;
	}

	public void setTxStatus(String txStatus) {
		this.txStatus = txStatus;
	}

	public String getTargetPrice() {
		return targetPrice;
	}

	public void setTargetPrice(String targetPrice) {
		this.targetPrice = targetPrice;
	}

	public NextRBModel getNextPacketVO() {
		return nextPacketVO;
	}

	public void setNextPacketVO(NextRBModel nextPacketVO) {
		this.nextPacketVO = nextPacketVO;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public String getNextSignInAward() {
		return nextSignInAward;
	}

	public void setNextSignInAward(String nextSignInAward) {
		this.nextSignInAward = nextSignInAward;
	}

	public String getSubCount() {
		return subCount;
	}

	public void setSubCount(String subCount) {
		this.subCount = subCount;
	}

	public int getFinishedCount() {
		return finishedCount;
	}

	public void setFinishedCount(int finishedCount) {
		this.finishedCount = finishedCount;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getPacketCoin() {
		return packetCoin;
	}

	public void setPacketCoin(String packetCoin) {
		this.packetCoin = packetCoin;
	}

}
