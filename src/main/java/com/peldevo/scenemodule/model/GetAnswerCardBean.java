/*
 * Gson model with a status and a message; only status has a getter.
 */
package com.peldevo.scenemodule.model;

/**
 * 看视频领取的答题卡（整体转成json交给页面）
 */
public class GetAnswerCardBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
}
