/*
 * Extends BaseResult with one data field holding the red-packet model, which is stored and
 * returned as given.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class GetRbResult extends BaseResult {
	private GetRbModel data;

	public GetRbModel getData() {
		return data;
	}

	public void setData(GetRbModel data) {
		this.data = data;
	}

}
