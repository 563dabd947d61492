/*
 * Holds a general error reply: the flags read from "isError" and "error", a code, a description
 * read from "des", and validation messages.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorResponse implements Serializable {

    /**
     * Two separate booleans are read from the distinct keys "isError" and "error", and each
     * defaults to false when its key is absent.
     */
    @SerializedName("isError")
    public boolean isError;

    @SerializedName("errCode")
    public String errorCode;

    @SerializedName("des")
    public String description;

    /**
     * Null, not empty, when the key is missing, unlike the pre-filled list in BusErrorResponse.
     */
    @SerializedName("validationMsgList")
    public List<String> validationMsgList;

    @SerializedName("error")
    public boolean error;

    /**
     * Prints isError but leaves out the error field, so log lines do not show that flag.
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "isError=" + isError +
                ", errorCode='" + errorCode + '\'' +
                ", description='" + description + '\'' +
                ", validationMsgList=" + validationMsgList +
                '}';
    }

}
