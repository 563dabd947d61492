package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The JSON "response" object is parsed into a PlatinumResponse. The getter returns null when it is
 * absent.
 */
public class PlatinumResponseContainer extends ResponseContainer {
	@SerializedName("response")
	private PlatinumResponse platinumResponse;

	public PlatinumResponse getPlatinumResponse() {
		return platinumResponse;
	}

	public void setPlatinumResponse(PlatinumResponse i_platinumResponse) {
		this.platinumResponse = i_platinumResponse;
	}
}
