/*
 * Holds a phone number as three Gson-mapped strings: code, number and phone type. Nothing combines
 * or validates them, and the package-access fields can be set directly from within this package.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    @SerializedName("code")
    String code;
    @SerializedName("number")
    String number;
    @SerializedName("phoneType")
    String phoneType;
}
