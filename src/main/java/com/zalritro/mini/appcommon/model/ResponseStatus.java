/*
 * A status reply with a status String, an error code and an error message. toString prints all
 * three.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class ResponseStatus implements Serializable {

    public String errorMessage;

    public String status;

    public String errorCode;

    @Override
    public String toString() {
        return "ResponseStatus{" +
                "errorMessage='" + errorMessage + '\'' +
                ", status='" + status + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
