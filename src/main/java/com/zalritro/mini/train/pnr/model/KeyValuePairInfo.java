/*
 * One labeled item in a PNR reply: a display title and its value, both strings.
 */
package com.zalritro.mini.train.pnr.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValuePairInfo implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
}
