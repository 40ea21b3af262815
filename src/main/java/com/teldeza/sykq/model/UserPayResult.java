/*
 * A BaseResult subclass whose data is a String-to-String map, returned as stored with no copy.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

import java.util.Map;

public class UserPayResult extends BaseResult {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
