/*
 * Reads an error reply whose "response" object carries an error code, message and status, all as
 * strings. There are only getters, so the values come solely from JSON deserialization.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ErrorResponse2 extends ResponseContainer {

    @SerializedName("response")
    private ErrorDetail response;

    public ErrorDetail getResponse() {
        return response;
    }


    /**
     * ErrorDetail is a non-static inner class, so creating one in code needs an enclosing
     * ErrorResponse2 instance.
     */
    public class ErrorDetail{

        @SerializedName("error_code")
        private String errorCode;

        @SerializedName("error_msg")
        private String errorMessage;

        @SerializedName("status")
        private String status;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getStatus() {
            return status;
        }




    }
}
