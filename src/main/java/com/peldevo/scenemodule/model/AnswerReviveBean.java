/*
 * Gson model with a status and a message; only status has a getter.
 */
package com.peldevo.scenemodule.model;

/**
 * 答题复活结果（整体转成json交给页面）
 */
public class AnswerReviveBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
}
