package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The offers answer: the list of offers shown on the watch's offers screen.
 */
public class OfferResponse {

    @SerializedName("offers")
    private List<Offer> offers;

    public List<Offer> getOffers() {
        return offers;
    }
}
