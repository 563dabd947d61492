/*
 * Wraps a reply whose JSON "response" key Gson maps to a PanCardData. Fields common to every reply
 * come from ResponseContainer.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ValidatePanCardResponseContainer extends ResponseContainer {
	@SerializedName("response")
	private PanCardData panCardResponse;

	public PanCardData getPanCardResponse() {
		return panCardResponse;
	}

	public void setPanCardResponse(PanCardData panCardResponse) {
		this.panCardResponse = panCardResponse;
	}

}
