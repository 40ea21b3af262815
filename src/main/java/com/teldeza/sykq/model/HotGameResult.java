/*
 * Adds a HotGameModel payload to BaseResult; it stays null until setData runs.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class HotGameResult extends BaseResult {
    private HotGameModel data;

    public HotGameModel getData() {
        return data;
    }

    public void setData(HotGameModel data) {
        this.data = data;
    }
}
