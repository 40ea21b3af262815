/*
 * Gson model with only a status and a message, both with getters.
 */
package com.peldevo.scenemodule.model;

/**
 * 通用返回：status为1成功，msg为提示
 */
public class NormalCallBack {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
