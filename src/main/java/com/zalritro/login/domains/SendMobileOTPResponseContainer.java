/*
 * Wraps the send-mobile-OTP payload: Gson fills sendMobileOTPResponse from the JSON key
 * "response", next to whatever fields the inherited ResponseContainer holds.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SendMobileOTPResponseContainer extends ResponseContainer {

	@SerializedName(value = "response")
	private SendMobileOTPResponse sendMobileOTPResponse;

	public SendMobileOTPResponse getSendMobileOTPResponse() {
		return sendMobileOTPResponse;
	}

	public void setSendMobileOTPResponse(SendMobileOTPResponse sendMobileOTPResponse) {
		this.sendMobileOTPResponse = sendMobileOTPResponse;
	}
}
