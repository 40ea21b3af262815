/*
 * Wraps a single MyInviterPersonDtlInfoModel, which is null until setInfo runs.
 */
package com.teldeza.sykq.model;

public class MyInviterPersonDtlModel {
    private MyInviterPersonDtlInfoModel info;

    public MyInviterPersonDtlInfoModel getInfo() {
        return info;
    }

    public void setInfo(MyInviterPersonDtlInfoModel info) {
        this.info = info;
    }
}
