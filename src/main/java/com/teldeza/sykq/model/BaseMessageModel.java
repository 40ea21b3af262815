/*
 * Holds a numeric return code and two separate message strings, with no logic; the code defaults
 * to 0 and the strings to null.
 */
package com.teldeza.sykq.model;

public class BaseMessageModel {
    private int returnCode;
    /**
     * The two message strings are independent; nothing in this class picks one over the other.
     */
    private String returnMessage;
    private String returnUserMessage;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getReturnUserMessage() {
        return returnUserMessage;
    }

    public void setReturnUserMessage(String returnUserMessage) {
        this.returnUserMessage = returnUserMessage;
    }
}
