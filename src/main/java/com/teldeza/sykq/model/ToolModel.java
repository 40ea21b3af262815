/*
 * Three String fields, a pay id, a type and a time, with plain accessors; time stays text, so no
 * date parsing happens here.
 */
package com.teldeza.sykq.model;

public class ToolModel {
    private String payId;
    private String type;
    private String time;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
