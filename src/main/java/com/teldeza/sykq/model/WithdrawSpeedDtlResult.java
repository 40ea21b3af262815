/*
 * Adds a WithdrawSpeedDtlModel data field to BaseResult. In the sample above, watchAdNums,
 * arriveTime and moreAds arrive quoted as text while the model declares them int, so filling the
 * model from such data depends on a text-to-number conversion. expectedTime, which is absent from
 * the sample, would stay 0.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

/**
 * 速度条跟进
 *
 */
public class WithdrawSpeedDtlResult extends BaseResult {

    /**
     * data : {"nextAdType":"1","nextSignAwardPrice":"0.11","subCount":"4","watchAdNums":"3","arriveTime":"3267","moreAds":"0","speedUpConfig":[{"listIndex":0,"streetId":1,"adPartNums":2,"streetName":"KFC","currentAdNums":0,"advertisingLink":"https://www.baidu.com"},{"listIndex":1,"streetId":1,"adPartNums":2,"streetName":"KFC1","currentAdNums":0,"advertisingLink":"https://www.baidu.com2"}]}
     */

    private WithdrawSpeedDtlModel data;

    public WithdrawSpeedDtlModel getData() {
        return data;
    }

    public void setData(WithdrawSpeedDtlModel data) {
        this.data = data;
    }
}
