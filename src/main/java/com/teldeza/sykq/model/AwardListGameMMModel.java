/*
 * Describes one award entry of a game list: a remaining count, level values, an event, a progress
 * string with a boolean progress type, money with its unit, and a group name. Fields are plain
 * values with getters and setters, with no validation or derived state.
 */
package com.teldeza.sykq.model;

public class AwardListGameMMModel {
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int num; //少了几次，满了后领取
    private String dlevel;
    /**
     * A boxed Long that may be null, while dlevel is a String, so comparing them needs a
     * conversion first.
     */
    private Long needlevel;
    private String event;
    private String progress;
    /**
     * A primitive boolean that defaults to false when unset.
     */
    private boolean progressType;
    private String money;
    private String unit;
    private String groupname;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDlevel() {
        return dlevel;
    }

    public void setDlevel(String dlevel) {
        this.dlevel = dlevel;
    }

    public Long getNeedlevel() {
        return needlevel;
    }

    public void setNeedlevel(Long needlevel) {
        this.needlevel = needlevel;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isProgressType() {
        return progressType;
    }

    public void setProgressType(boolean progressType) {
        this.progressType = progressType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
