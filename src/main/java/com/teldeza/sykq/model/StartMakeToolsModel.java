/*
 * Wraps a single ClickCancelAdModel in vipInfoVO, which is null until set.
 */
package com.teldeza.sykq.model;

public class StartMakeToolsModel {
    private ClickCancelAdModel vipInfoVO;

    public ClickCancelAdModel getVipInfoVO() {
        return vipInfoVO;
    }

    public void setVipInfoVO(ClickCancelAdModel vipInfoVO) {
        this.vipInfoVO = vipInfoVO;
    }
}
