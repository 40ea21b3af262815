/*
 * Message between the activity page and the app, holding a code and text; only the code has a
 * getter.
 */
package com.bravavik.android.view.bean;

/**
 * 活动页与应用之间的消息
 */
public class MessageData {
    private int code;
    private String message;

    public MessageData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
