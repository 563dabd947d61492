/*
 * Holds one cancellation policy entry: an amount, a date, a type, a code and text, all as Strings.
 * toString prints each of them.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationPolicy implements Serializable {

    public String amount;

    /**
     * The JSON key is "cancelByDate". The value stays a raw String, and no date parsing happens
     * here.
     */
    @SerializedName("cancelByDate")
    public String date;

    public String policyType;

    public String text;

    public String type;

    public String code;

    @Override
    public String toString() {
        return "CancellationPolicy{" +
                "amount='" + amount + '\'' +
                ", date='" + date + '\'' +
                ", policyType='" + policyType + '\'' +
                ", text='" + text + '\'' +
                ", type='" + type + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
