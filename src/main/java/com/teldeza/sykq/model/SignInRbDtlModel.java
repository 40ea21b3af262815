/*
 * Data holder for one task entry: an id, a task type, a task time and a status. It implements
 * Serializable so an instance can be put into a Bundle or an Intent extra; every field is a String
 * or an int, which serialize without extra work.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

public class SignInRbDtlModel implements Serializable {
    private String id;
    private String taskType;
    private int taskTime;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
