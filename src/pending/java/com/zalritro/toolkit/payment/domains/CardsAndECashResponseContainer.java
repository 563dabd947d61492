/*
 * Maps the reply's response key to a CardsAndECashResponse; the field is public, so it can be read
 * directly as well as through the getter.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class CardsAndECashResponseContainer extends ResponseContainer {
	@SerializedName("response")
	public CardsAndECashResponse cardsAndECashResponse;

	public CardsAndECashResponse getCardsAndECashResponse() {
		return cardsAndECashResponse;
	}

	public void setCardsAndECashResponse(CardsAndECashResponse cardsAndECashResponse) {
		this.cardsAndECashResponse = cardsAndECashResponse;
	}
}
