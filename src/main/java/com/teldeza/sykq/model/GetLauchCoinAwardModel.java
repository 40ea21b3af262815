/*
 * Pairs the coins needed to start a check-in with their converted price and the user's current
 * coins. The two counts are ints and the price is a String.
 */
package com.teldeza.sykq.model;

public class GetLauchCoinAwardModel {
	/** 发起打卡所需觅食券 */
	private int coinAward;
	/** 发起打卡所需觅食券兑换金额 */
	private String convertPrice;
	/** 目前用户 觅食券 */
	private int zebraCoin;

	public int getCoinAward() {
		return coinAward;
	}

	public void setCoinAward(int coinAward) {
		this.coinAward = coinAward;
	}

	public int getZebraCoin() {
		return zebraCoin;
	}

	public void setZebraCoin(int zebraCoin) {
		this.zebraCoin = zebraCoin;
	}

	public String getConvertPrice() {
		return convertPrice;
	}

	public void setConvertPrice(String convertPrice) {
		this.convertPrice = convertPrice;
	}
}
