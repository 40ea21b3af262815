/*
 * Adds a single HomePageModel data field to whatever BaseResult already carries.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class HomePageResult extends BaseResult {
    private HomePageModel data;

    public HomePageModel getData() {
        return data;
    }

    public void setData(HomePageModel data) {
        this.data = data;
    }
}
