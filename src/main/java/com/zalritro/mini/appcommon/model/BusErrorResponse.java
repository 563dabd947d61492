/*
 * Carries a bus API error: a code read from "errCode", a description read from "desc", an error
 * flag, and validation messages.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusErrorResponse implements Serializable {

    @SerializedName("errCode")
    public String errorCode;

    @SerializedName("desc")
    public String description;

    public boolean isError;

    /**
     * Starts empty, so the list is never null unless JSON supplies an explicit null.
     */
    public List<String> validationMsgList = new ArrayList<>();

}
