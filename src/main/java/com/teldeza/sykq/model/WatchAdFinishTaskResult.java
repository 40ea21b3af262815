/*
 * Adds a WatchAdFinishTaskModel data field to BaseResult, read and written only through getData
 * and setData; nothing here checks or transforms it.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class WatchAdFinishTaskResult extends BaseResult {

    /**
     * data : {"signInAwardPrice":"0.1","nextSignInAward":{"nextSignInAwardPrice":"0.1","nextSignInCountDown":"23/36","nextSignInAwardCoin":"221"}}
     */

    private WatchAdFinishTaskModel data;

    public WatchAdFinishTaskModel getData() {
        return data;
    }

    public void setData(WatchAdFinishTaskModel data) {
        this.data = data;
    }
}
