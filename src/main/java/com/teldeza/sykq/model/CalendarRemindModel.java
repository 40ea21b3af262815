/*
 * Holds a reminder's title, remark, day count and a list of time strings.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class CalendarRemindModel {
    private String title;
    private String remark;
    private int days;
    /**
     * The list reference is stored and returned as it is, with no copy, so changes made through
     * either side show up in both; it is null until set.
     */
    private List<String> times;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }
}
