/*
 * Holds one phone number as an ISD code and a number in separate strings, plus a verification
 * flag, mapped from the JSON keys "isdCode", "number" and "isVerified".
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileNumber {

    /**
     * Boolean rather than boolean: null means the flag was absent, and unboxing a null value to
     * boolean throws NullPointerException, so check for null first.
     */
    @SerializedName("isVerified")
    @Expose
    private Boolean isVerified;
    @SerializedName("isdCode")
    @Expose
    private String isdCode;
    @SerializedName("number")
    @Expose
    private String number;

    /**
     *
     * @return
     * The isdCode
     */
    public String getIsdCode() {
        return isdCode;
    }

    /**
     *
     * @return
     * The number
     */
    public String getNumber() {
        return number;
    }

    /**
     *
     * @return
     * The isVerified
     */
    public Boolean getIsVerified() {
        return isVerified;
    }

    /**
     *
     * @param isdCode
     * The isdCode
     */
    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    /**
     *
     * @param number
     * The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     *
     * @param isVerified
     * The isVerified
     */
    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

}
