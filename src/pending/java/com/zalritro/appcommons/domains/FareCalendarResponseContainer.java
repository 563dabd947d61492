/*
 * Wraps a fare calendar reply in the shared ResponseContainer, so Gson reads the JSON "response"
 * object into a FareCalendarResponse.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class FareCalendarResponseContainer extends ResponseContainer {
	@SerializedName("response")
	FareCalendarResponse fareCalendarResponse;

	public FareCalendarResponse getFareCalendarResponse() {
		return fareCalendarResponse;
	}

	public void setFareCalendarResponse(FareCalendarResponse fareCalendarResponse) {
		this.fareCalendarResponse = fareCalendarResponse;
	}
}
