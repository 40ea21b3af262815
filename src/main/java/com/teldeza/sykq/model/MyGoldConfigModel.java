/*
 * Holds one configuration entry: id, price and coin as strings; type, showStatus and limitTimes as
 * ints; and a select flag.
 */
package com.teldeza.sykq.model;

public class MyGoldConfigModel {
    private String id;
    private String price;
    private String coin;
    private int type;
    private int showStatus;
    private int limitTimes;
    /**
     * select starts false and is changed only through setSelect, independently of the other
     * fields.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
