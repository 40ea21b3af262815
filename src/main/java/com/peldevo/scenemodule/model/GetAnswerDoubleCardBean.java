/*
 * Gson model with a status and a message; only status has a getter.
 */
package com.peldevo.scenemodule.model;

/**
 * 看视频领取的答题翻倍卡（整体转成json交给页面）
 */
public class GetAnswerDoubleCardBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
}
