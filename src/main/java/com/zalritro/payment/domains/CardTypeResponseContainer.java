/*
 * Wraps a CardTypeResponse under the JSON key "response", on top of the shared ResponseContainer
 * base; the getter returns null if that key was absent.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CardTypeResponseContainer extends ResponseContainer {

    @SerializedName("response")
	private CardTypeResponse cardTypeResponse;
	
	public CardTypeResponse getCardTypeResponse() {
		return cardTypeResponse;
	}
	public void setCardTypeResponse(CardTypeResponse response) {
		cardTypeResponse = response;
	}
}
