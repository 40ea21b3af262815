/*
 * Holds an ad id, a nested GameInfoModel, a list of award entries, two int counters and a max
 * value kept as a string.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class GetGameMakeMoneyDtlModel {
    private String adid;
    private GameInfoModel gameInfo;
    private List<AwardListGameMMModel> awardList1;
    /**
     * sum and num default to 0, while max is a string that may be null; nothing here links or
     * checks them against each other.
     */
    private int sum;
    private int num;
    private String max;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public GameInfoModel getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfoModel gameInfo) {
        this.gameInfo = gameInfo;
    }

    public List<AwardListGameMMModel> getAwardList1() {
        return awardList1;
    }

    public void setAwardList1(List<AwardListGameMMModel> awardList1) {
        this.awardList1 = awardList1;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
