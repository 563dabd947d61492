package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number of a billing entity: ISD code, number and the phone type ("MOBILE").
 */
public class MobileInfo {
    @SerializedName("code")
    private String code;
    @SerializedName("number")
    private String number;
    @SerializedName("phoneType")
    private String phoneType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
