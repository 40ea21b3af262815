/*
 * Read-only chat message: name, date, text, three links, an image URL and a side flag. With no
 * setters, only reflection-based parsing can fill the fields. msgType starts true, so a message
 * sits on the left unless set otherwise.
 */
package com.bravavik.android.view.bean;

/**
 * 一条对话消息，msgType 为 true 时是左侧（对方）消息
 */
public class ChatMsgEntity {
    private String name;
    private String date;
    private String text;
    private String link1;
    private String link2;
    private String link3;
    private String imageUrl;
    private boolean msgType = true;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getLink3() {
        return link3;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getMsgType() {
        return msgType;
    }
}
