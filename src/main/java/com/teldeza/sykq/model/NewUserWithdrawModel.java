/*
 * Holds a withdraw price, a cool-down, a coin difference, a status and a task type, plus the
 * integers source and target.
 */
package com.teldeza.sykq.model;

public class NewUserWithdrawModel {
    private String withdrawPrice;
    /**
     * coolDown and diffCoin are boxed, so they can be null; unboxing them into an int throws in
     * that case.
     */
    private Integer coolDown;
    private Integer diffCoin;
    /**
     * status is a string here, not an int as in the other models, so comparisons must use string
     * equality.
     */
    private String status;
    private String taskType;
    /**
     * source and target are plain ints that default to 0, the same pair of fields that LjyVOModel
     * holds.
     */
    private int source;
    private int target;

    public String getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(String withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public Integer getCoolDown() {
        return coolDown;
    }

    public void setCoolDown(Integer coolDown) {
        this.coolDown = coolDown;
    }

    public Integer getDiffCoin() {
        return diffCoin;
    }

    public void setDiffCoin(Integer diffCoin) {
        this.diffCoin = diffCoin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
