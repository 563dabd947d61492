/*
 * A response status with a message, a code and a status String.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

public class ResponseStatusBO {

    /**
     * Each annotation repeats its field name, so renaming a field in Java keeps the JSON key the
     * same.
     */
    @SerializedName("responseMessage")
    public String responseMessage;

    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("status")
    public String status;

    @Override
    public String toString() {
        return "ResponseStatusBO{" +
                "responseMessage='" + responseMessage + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
