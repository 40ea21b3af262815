/*
 * Carries the next ad id, the next ad type and a stream status, all as strings, each with a getter
 * and setter.
 */
package com.teldeza.sykq.model;

public class BackAdTypeModel {
    private String nextAdId;
    private String nextAdType;

    public String getStreamStatus() {
        return streamStatus;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    /**
     * Declared after its accessors, and field order has no effect on behaviour.
     */
    private String streamStatus;

    public String getNextAdId() {
        return nextAdId;
    }

    public void setNextAdId(String nextAdId) {
        this.nextAdId = nextAdId;
    }

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }
}
