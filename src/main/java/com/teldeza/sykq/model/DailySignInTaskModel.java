/*
 * Holds two lists of daily tasks under the keys p and m, each null until set, with a getter and
 * setter for each.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class DailySignInTaskModel {
    private List<DailyTaskModel> p;

    public List<DailyTaskModel> getP() {
        return p;
    }

    public void setP(List<DailyTaskModel> p) {
        this.p = p;
    }

    public List<DailyTaskModel> getM() {
        return m;
    }

    public void setM(List<DailyTaskModel> m) {
        this.m = m;
    }

    private List<DailyTaskModel> m;
}
