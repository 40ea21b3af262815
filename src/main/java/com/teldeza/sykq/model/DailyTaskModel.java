/*
 * Describes one task with name, description and picture strings, plus two integer codes.
 */
package com.teldeza.sykq.model;

public class DailyTaskModel {
    private int type;
    private String taskName;
    private String taskDes;
    private String taskPic;
    /**
     * btnType is separate from type, so the two codes can differ for the same task; both default
     * to 0.
     */
    private int btnType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDes() {
        return taskDes;
    }

    public void setTaskDes(String taskDes) {
        this.taskDes = taskDes;
    }

    public String getTaskPic() {
        return taskPic;
    }

    public void setTaskPic(String taskPic) {
        this.taskPic = taskPic;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }
}
