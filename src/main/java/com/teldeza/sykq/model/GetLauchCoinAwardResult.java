/*
 * Extends BaseResult with one data field holding the launch coin-award model, which is stored and
 * returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetLauchCoinAwardResult extends BaseResult {

	private GetLauchCoinAwardModel data;

	public GetLauchCoinAwardModel getData() {
		return data;
	}

	public void setData(GetLauchCoinAwardModel data) {
		this.data = data;
	}
}
