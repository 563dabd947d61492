/*
 * Gives Gson a typed slot for the JSON "response" object as a PlatinumRegistrationResponse, next
 * to the fields inherited from ResponseContainer. The slot is null when the key is missing.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PlatinumRegistrationResponseContainer extends ResponseContainer {
	
	@SerializedName("response")
	private PlatinumRegistrationResponse response;

	public PlatinumRegistrationResponse getResponse() {
		return response;
	}

	public void setResponse(PlatinumRegistrationResponse response) {
		this.response = response;
	}
}
