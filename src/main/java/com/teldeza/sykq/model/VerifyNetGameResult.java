/*
 * Adds a VerifyNetGameModel data field to BaseResult, set and read only through its accessors; it
 * is null until set.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class VerifyNetGameResult extends BaseResult {


    /**
     * data : {"gamrUrl":"www.baidu.com"}
     */

    private VerifyNetGameModel data;

    public VerifyNetGameModel getData() {
        return data;
    }

    public void setData(VerifyNetGameModel data) {
        this.data = data;
    }
}
