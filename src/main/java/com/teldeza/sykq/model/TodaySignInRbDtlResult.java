/*
 * Adds a TodaySignInRbDtlModel data field to BaseResult; data stays null until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * 获取今日签到
 *
 */
public class TodaySignInRbDtlResult extends BaseResult {

    private TodaySignInRbDtlModel data;

    public TodaySignInRbDtlModel getData() {
        return data;
    }

    public void setData(TodaySignInRbDtlModel data) {
        this.data = data;
    }
}
