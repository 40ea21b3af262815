/*
 * Describes one gift box record: its id, the id, value and count of fragments won from it, how it
 * was opened, its cooldown, and task fields for type, status and a custom id. All fields are plain
 * values with getters and setters.
 */
package com.teldeza.sykq.model;

public class BoxRecordModel {
    private String boxId;
    private int debrisId;      //开箱获得碎片Id
    private int debrisPrice;    //碎片价值
    private int debrisCount;    //此礼盒获得碎片总数
    /**
     * 0 is itself a listed code here, so an absent value reads as the download-game opening.
     */
    private int openStatus;     //0：下载游戏开箱 1：看游戏详情 2：暂停开箱 3：轮播开箱 4：每日第一次登录开箱 5：传给我开箱 6：卧龙开箱 7：金蛋开箱 8：南瓜开箱 9：蔬菜开箱
    private int coolDownTime;       //礼盒冷却时长

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * A String with no codes listed in this class.
     */
    private String taskStatus;



    public String getSourcePoint() {
        return sourcePoint;
    }

    public void setSourcePoint(String sourcePoint) {
        this.sourcePoint = sourcePoint;
    }

    public String getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(String targetPoint) {
        this.targetPoint = targetPoint;
    }

    /**
     * Both counts are Strings, so with sourcePoint "3" and targetPoint "10", progress is 3 of 10
     * only after each is parsed.
     */
    private String sourcePoint;   //sourcePoint   当前碎片数量
    private String targetPoint;   //targetPoint    目标碎片数量

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Codes 1 to 4 are held as a String, so compare against "2", not the int 2.
     */
    private String taskType;              //taskType 	参与类型 1：禁用 2：可参与 3：进入游戏 4：领取奖励

    public int getDebrisId() {
        return debrisId;
    }

    public void setDebrisId(int debrisId) {
        this.debrisId = debrisId;
    }

    public int getDebrisPrice() {
        return debrisPrice;
    }

    public void setDebrisPrice(int debrisPrice) {
        this.debrisPrice = debrisPrice;
    }

    public int getDebrisCount() {
        return debrisCount;
    }

    public void setDebrisCount(int debrisCount) {
        this.debrisCount = debrisCount;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }



    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getCoolDownTime() {
        return coolDownTime;
    }

    public void setCoolDownTime(int coolDownTime) {
        this.coolDownTime = coolDownTime;
    }

    /**
     * Declared last, after the accessors of the other fields.
     */
    private String taskId;                //预留参数 自定义


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
