/*
 * Gson fills two strings from the thresholdDays and cardAccessType keys, and each getter returns
 * its field exactly as it was parsed or last set.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse {
    @SerializedName("thresholdDays")
    private String thresholdDays;

    @SerializedName("cardAccessType")
    private String cardAccessType;

    public String getthreshHoldDays() {
        return thresholdDays;
    }

    public void setthreshHoldDays(String thresholdDays) {
        this.thresholdDays = thresholdDays;
    }

    public String getCardAccessType() {
        return cardAccessType;
    }

    /**
     * Stores its argument in cardAccessType, so getCardAccessType returns whatever string was
     * passed here.
     */
    public void setIsInternational(String isInternanationCard) {
        this.cardAccessType = isInternanationCard;
    }
}
