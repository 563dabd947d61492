/*
 * Extends ResponseContainer and binds the JSON key "response" to an OfferResponse, which stays
 * null when the key is missing.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class OffersResponseContainer extends ResponseContainer {

	@SerializedName("response")
	private OfferResponse response;

	public OfferResponse getResponse() {
		return response;
	}

	public void setResponse(OfferResponse response) {
		this.response = response;
	}
	

}
