/*
 * Holds the result of a check: a status, two nullable statuses, a task list, invite and friend
 * counts, a code, profile strings and a url.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class MyGoldWithdrawCheckModel {
    private int status;
    /**
     * wxStatus and subWithdrawStatus are boxed, so they can be null when absent, unlike the status
     * field; unboxing a null throws.
     */
    private Integer wxStatus;
    private Integer subWithdrawStatus;
    private List<TasksModel> tasks;
    /**
     * inviteNums is kept as a string while friendNums is an int, so comparing the two needs a
     * parse.
     */
    private String inviteNums;
    private int friendNums;
    private String code;
    private String nickName;
    private String headUrl;
    /**
     * Every string field is null until set, and tasks is stored by reference with no copy.
     */
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(Integer wxStatus) {
        this.wxStatus = wxStatus;
    }

    public Integer getSubWithdrawStatus() {
        return subWithdrawStatus;
    }

    public void setSubWithdrawStatus(Integer subWithdrawStatus) {
        this.subWithdrawStatus = subWithdrawStatus;
    }

    public List<TasksModel> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksModel> tasks) {
        this.tasks = tasks;
    }

    public String getInviteNums() {
        return inviteNums;
    }

    public void setInviteNums(String inviteNums) {
        this.inviteNums = inviteNums;
    }

    public int getFriendNums() {
        return friendNums;
    }

    public void setFriendNums(int friendNums) {
        this.friendNums = friendNums;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
