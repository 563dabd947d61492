/*
 * Serializable error holder for fare details: an error flag, a description, and a list of
 * validation messages bound from the JSON key validationMsgList.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorFairDetail implements Serializable {
    public boolean isError;
    public String des;

    @SerializedName("validationMsgList")
    public List<String> validationMsgLists;

    @Override
    public String toString() {
        return "ErrorFairDetail{" +
                "isError=" + isError +
                ", des='" + des + '\'' +
                ", validationMsgLists=" + validationMsgLists +
                '}';
    }
}
