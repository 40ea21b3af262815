/*
 * Holds two text values, earnings and a rate, with no numeric conversion. Any arithmetic on them
 * needs parsing first.
 */
package com.teldeza.sykq.model;

public class RateConfigModel {
    /*再下NUM条
     */
    private String earnings;
    /*触达比率
     */
    private String rate;

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
