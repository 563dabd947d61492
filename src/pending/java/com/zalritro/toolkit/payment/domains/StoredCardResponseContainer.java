/*
 * Parses a stored-card reply: the JSON "response" object becomes a CardResponse, and
 * "thresholdDays" is kept as a raw string, alongside whatever ResponseContainer maps.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class StoredCardResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private CardResponse cardResponse;

    /**
     * Kept as text exactly as received. No parsing happens here, and the value stays null when the
     * key is absent.
     */
    @SerializedName("thresholdDays")
    private String thresholdDays;

    /**
     * @return The Card Response
     */
    public CardResponse getResponse() {
        return cardResponse;
    }

    /**
     * @param cardResponse
     *            The response
     */
    public void setResponse(CardResponse cardResponse) {
        this.cardResponse = cardResponse;
    }


    public void setThresholdDays(String thresholdDays) {
        this.thresholdDays = thresholdDays;
    }

    public String getThresholdDays() {
        return thresholdDays;
    }
}
