/*
 * Wraps one response message and answers success, empty-data and error queries from its return
 * code and user message; setMessage must be given a non-null model first, since every query
 * dereferences it.
 */
package com.teldeza.sykq.base;

import com.teldeza.sykq.model.BaseMessageModel;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private BaseMessageModel message;

    public BaseMessageModel getMessage() {
        return message;
    }

    public void setMessage(BaseMessageModel message) {
        this.message = message;
    }

    /**
     * True only for return code 0.
     */
    public boolean isSuccess() {
        if (getMessage().getReturnCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for return code 2002; other non-zero codes are neither success nor empty.
     */
    public boolean isDataEmpty() {
        if (getMessage().getReturnCode() == 2002) {
            return true;
        } else {
            return false;
        }
    }

    public String getErrorMessage() {
        return getMessage().getReturnUserMessage();
    }

    public int getResultCode() {
        return getMessage().getReturnCode();
    }

}
