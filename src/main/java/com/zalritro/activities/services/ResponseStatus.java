package com.zalritro.activities.services;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status block the activities server puts inside its payloads ("responseStatus"): a status
 * code of its own (for example 109, a traveller combination the product does not take) and the
 * message to show for it.
 */
public class ResponseStatus implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseStatus code=" + code + ", message=" + message;
    }
}
