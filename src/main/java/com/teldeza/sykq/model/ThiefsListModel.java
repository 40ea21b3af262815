/*
 * Data holder for one entry: a name, a head image URL, a seconds difference as an int and a stolen
 * coin amount as a String, with plain accessors and no checks.
 */
package com.teldeza.sykq.model;

public class ThiefsListModel {
    private String name;
    private String headUrl;
    private int diffSec;
    private String stealCoin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getDiffSec() {
        return diffSec;
    }

    public void setDiffSec(int diffSec) {
        this.diffSec = diffSec;
    }

    public String getStealCoin() {
        return stealCoin;
    }

    public void setStealCoin(String stealCoin) {
        this.stealCoin = stealCoin;
    }
}
