/*
 * One task row: a type, display text, finished and target counts, a status and a last-item marker.
 * Apart from the text, all of these are ints.
 */
package com.teldeza.sykq.model;

public class TasksModel {

    /**
     * task_type : 2
     * content : 分享3次（当日）
     * finished_nums : 0
     * target_nums : 3
     * status : 2
     */

    private int taskType;
    private String content;
    /**
     * Both counts are ints, so a ratio such as 2 / 3 truncates to 0, and a targetNums of 0 would
     * make that division throw.
     */
    private int finishedNums;
    private int targetNums;
    private int status;
    /**
     * Primitive int marker that reads 0 when unset.
     */
    private int isLast;

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
