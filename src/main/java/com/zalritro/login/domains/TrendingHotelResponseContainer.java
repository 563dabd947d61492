/*
 * Wraps a trending-hotel reply under the JSON key "response"; the field is public and is also
 * exposed through a getter and setter.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class TrendingHotelResponseContainer extends ResponseContainer {

	@SerializedName("response")
	public TrendingHotelResponse response;

	public TrendingHotelResponse getResponse() {
		return response;
	}

	public void setResponse(TrendingHotelResponse response) {
		this.response = response;
	}

}
