/*
 * Extends ResponseContainer with two JSON values: thresholdDays, kept as text, and a CardResponse
 * read from the response key, which getResponse and setResponse read and replace.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class StoredCardResponseContainer extends ResponseContainer{

	@SerializedName("thresholdDays")
	private String thresholdDays;

	public String getThresholdDays() {
		return thresholdDays;
	}

	public void setThresholdDays(String pThresholdDays){
		this.thresholdDays = pThresholdDays;
	}

	@SerializedName("response")
	private CardResponse cardResponse;

	public CardResponse getResponse(){
		return cardResponse;
	}

	public void setResponse(CardResponse cardResponse) {
		this.cardResponse = cardResponse;
	}
}
