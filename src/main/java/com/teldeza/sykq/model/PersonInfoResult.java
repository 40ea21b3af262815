/*
 * Wraps a PersonInfoModel payload in data, next to whatever BaseResult carries. The field is null
 * until setData is called.
 */
package com.teldeza.sykq.model;

import com.teldeza.sykq.base.BaseResult;

public class PersonInfoResult extends BaseResult {

    private  PersonInfoModel data;

    public PersonInfoModel getData() {
        return data;
    }

    public void setData(PersonInfoModel data) {
        this.data = data;
    }
}
