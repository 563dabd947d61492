/*
 * Reads a generic status reply whose "response" object carries error_code, error_msg and status
 * strings, mapped into StatusDetail. Unlike ErrorDetail, StatusDetail also has setters, so a reply
 * can be built or changed in code.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class StatusResponse extends ResponseContainer{

    @SerializedName("response")
    private StatusDetail response;

    public StatusDetail getResponse() {
        return response;
    }

    public void setResponse(StatusDetail response) {
        this.response = response;
    }

    /**
     * StatusDetail is a non-static inner class, so an instance made in code needs an outer
     * StatusResponse, as in outer.new StatusDetail().
     */
    public class StatusDetail{



        @SerializedName("error_code")
        private String errorCode;

        @SerializedName("error_msg")
        private String errorMessage;

        /**
         * status is a free string, and nothing here limits its values.
         */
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

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
