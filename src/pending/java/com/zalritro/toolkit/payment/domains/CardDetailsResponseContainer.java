/*
 * Adds the reply's response key, parsed as a CardDetailsResponse, to whatever the
 * ResponseContainer base maps; the getter returns null when that key is absent.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class CardDetailsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private CardDetailsResponse cardDetailsResponse;

    public CardDetailsResponse getCardDetailsResponse() {
        return cardDetailsResponse;
    }

    public void setCardDetailsResponse(CardDetailsResponse cardDetailsResponse) {
        this.cardDetailsResponse = cardDetailsResponse;
    }
}
