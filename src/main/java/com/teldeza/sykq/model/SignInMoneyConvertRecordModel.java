/*
 * Wraps a list of SignInRecordModel entries. The field starts as null until setList is called.
 */
package com.teldeza.sykq.model;

import java.util.List;

public class SignInMoneyConvertRecordModel {

    private List<SignInRecordModel> list;

    public List<SignInRecordModel> getList() {
        return list;
    }

    public void setList(List<SignInRecordModel> list) {
        this.list = list;
    }

}
