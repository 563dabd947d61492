/*
 * Meta part of the client-exist response: creation time, status code, status message and time
 * taken, as Gson reads them from JSON. statusCode is a primitive int, so a missing key leaves it
 * at 0. The Responsible methods keep no state: the request code passed in is dropped and
 * getRequestCode always returns null.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class ClientExistMeta implements Responsible {

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("statusMessage")
    private String statusMessage;


    @SerializedName("timeTaken")
    private String timeTaken;

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setRequestCode(RequestCodes code) {

    }

    /**
     * Callers must be ready for null here, because no request code is ever stored.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }
}
