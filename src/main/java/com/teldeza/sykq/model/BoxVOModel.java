/*
 * A progress pair of finished and target counts, both ints that default to 0.
 */
package com.teldeza.sykq.model;

public class BoxVOModel {
    /**
     * With finishedNum 2 and targetNum 5, three remain, and nothing here keeps finishedNum from
     * passing targetNum.
     */
    private int finishedNum;
    private int targetNum;

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }
}
