/*
 * Wraps a CardDetailsResponse under the JSON key "response", on top of what ResponseContainer
 * holds; Gson fills the field directly, without calling the setter.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CardDetailsResponseContainer extends ResponseContainer {

    @SerializedName("response")
	private CardDetailsResponse cardDetailsResponse;

    public CardDetailsResponse getCardDetailsResponse() {
        return cardDetailsResponse;
    }

    public void setCardDetailsResponse(CardDetailsResponse response) {
        cardDetailsResponse = response;
    }
}
