package com.zalritro.base.referearn.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The answer to sending an OTP to the user's mobile: the id of the OTP request, which the
 * resend and verify calls of the OTP screen carry back to the server.
 */
public class SendMobileOTPResponse extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("mobileOtpInteractionId")
        private String otpRequestId;

        public String getOtpRequestId() {
            return otpRequestId;
        }
    }
}
