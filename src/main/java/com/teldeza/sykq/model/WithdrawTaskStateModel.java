/*
 * Data holder of four ints for one task: its type, the finished count, the target count and a
 * status. Nothing here keeps finishedNums at or below targetNums or guards against a zero target,
 * so callers computing progress must handle both.
 */
package com.teldeza.sykq.model;

public class WithdrawTaskStateModel {
    private int taskType;
    private int finishedNums;
    private int targetNums;
    private int status;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getFinishedNums() {
        return finishedNums;
    }

    public void setFinishedNums(int finishedNums) {
        this.finishedNums = finishedNums;
    }

    public int getTargetNums() {
        return targetNums;
    }

    public void setTargetNums(int targetNums) {
        this.targetNums = targetNums;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
