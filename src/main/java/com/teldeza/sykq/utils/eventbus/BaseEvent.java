/*
 * Value object carried through the event bus: a payload of any type plus two integer tags and a
 * string tag that receivers can match on. Each constructor fills only the tags it takes, so an
 * unset int tag reads 0 and an unset string tag reads null. Setters allow changing any of them
 * after construction.
 */
package com.teldeza.sykq.utils.eventbus;

/**
 * Info:事件
 */
public class BaseEvent<T> {

    /**
     * 标识
     */
    private String tagString;
    private int tagInt;
    private int tagInt2;

    /**
     * data
     */
    private T data;

    /**
     * Only data is set here, so getTagInt() and getTagInt2() return 0 and getTagString() returns
     * null.
     */
    public BaseEvent(T data) {
        this.data = data;
    }


    public BaseEvent(int tagInt, T data) {
        this.tagInt = tagInt;
        this.data = data;
    }

    public BaseEvent(String tagString, T data) {
        this.tagString = tagString;
        this.data = data;
    }

    public BaseEvent(int tagInt, String tagString, T data) {
        this.tagInt = tagInt;
        this.tagString = tagString;
        this.data = data;
    }

    public BaseEvent(int tagInt, int tagInt2, String tagString, T data) {
        this.tagInt = tagInt;
        this.tagInt2 = tagInt2;
        this.tagString = tagString;
        this.data = data;
    }


    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public int getTagInt() {
        return tagInt;
    }

    public void setTagInt(int tagInt) {
        this.tagInt = tagInt;
    }

    public int getTagInt2() {
        return tagInt2;
    }

    public void setTagInt2(int tagInt2) {
        this.tagInt2 = tagInt2;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
