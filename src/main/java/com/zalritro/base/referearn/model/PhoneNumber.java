/*
 * Gson model for a phone number split into ISD code and mobile number, both strings, under the
 * JSON keys isd and mobile. Contact uses the same two keys for its serialized fields.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
    @Expose
    @SerializedName("isd")
    private String isd;
    @Expose
    @SerializedName("mobile")
    private String mobile;


    public String getIsd() {
        return isd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setIsd(String isdCode) {
        this.isd = isdCode;
    }

    public void setMobile(String mobileNumber) {
        this.mobile = mobileNumber;
    }

}
