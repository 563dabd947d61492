/*
 * Gson model for a card check result: the card access type and the threshold days, both kept as
 * raw strings.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse {
    @SerializedName("cardAccessType")
	private String cardAccessType;
    @SerializedName("thresholdDays")
	private String thresholdDays;

	public String getCardAccessType() {
		return cardAccessType;
	}

	public String getthreshHoldDays() {
		return thresholdDays;
	}

	/**
	 * Writes cardAccessType, the same field that getCardAccessType returns.
	 */
	public void setIsInternational(String value) {
		cardAccessType = value;
	}

	public void setthreshHoldDays(String value) {
		thresholdDays = value;
	}
}
