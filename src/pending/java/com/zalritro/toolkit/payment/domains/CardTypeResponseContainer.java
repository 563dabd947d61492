/*
 * Binds the reply's response key to a CardTypeResponse, alongside the fields of ResponseContainer;
 * the getter returns null when that key is absent.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class CardTypeResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private CardTypeResponse cardTypeResponse;

    public CardTypeResponse getCardTypeResponse() {
        return cardTypeResponse;
    }

    public void setCardTypeResponse(CardTypeResponse cardTypeResponse) {
        this.cardTypeResponse = cardTypeResponse;
    }
}
