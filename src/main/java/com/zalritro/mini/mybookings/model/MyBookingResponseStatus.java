/*
 * Status block shared by the booking containers: a status string plus an error code and message,
 * each mapped from its JSON key.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyBookingResponseStatus implements Serializable {

    @SerializedName("status")
    public String trainResponseStatus;

    @SerializedName("errorCode")
    public String trainResponseErrorCode;

    @SerializedName("errorMessage")
    public String trainResponseErrorMsg;


    /**
     * Only the status string is printed. The error code and message are left out.
     */
    @Override
    public String toString() {
        return "MyBookingResponseStatus{" +
                "trainResponseStatus='" + trainResponseStatus + '\'' +
                '}';
    }
}
