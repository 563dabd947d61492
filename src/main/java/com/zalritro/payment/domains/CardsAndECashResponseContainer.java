/*
 * Wraps a CardsAndECashResponse under the JSON key "response"; the field is public, so callers can
 * read or replace it without going through the getter or setter.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CardsAndECashResponseContainer extends ResponseContainer {

    @SerializedName("response")
    public CardsAndECashResponse cardsAndECashResponse;

    public CardsAndECashResponse getCardsAndECashResponse() {
        return cardsAndECashResponse;
    }

    public void setCardsAndECashResponse(CardsAndECashResponse obj) {
        cardsAndECashResponse = obj;
    }
}
