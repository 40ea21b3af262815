/*
 * Holds one phone string, which is null until set.
 */
package com.teldeza.sykq.model;

public class BindPhoneModel {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
