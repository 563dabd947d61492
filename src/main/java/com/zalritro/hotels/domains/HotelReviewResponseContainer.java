/*
 * Wraps the hotel review reply found under the JSON key "response", next to whatever fields the
 * shared ResponseContainer base declares.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HotelReviewResponseContainer extends ResponseContainer {

	@SerializedName("response")
	private HotelReviewResponse hotelReviewResponse;

	public HotelReviewResponse getHotelReviewResponse() {
		return hotelReviewResponse;
	}

	public void setHotelReviewResponse(HotelReviewResponse hotelReviewResponse) {
		this.hotelReviewResponse = hotelReviewResponse;
	}

	@Override
	public String toString() {
		// The base class's own text is appended after this class's part.
		return "HotelReviewResponseContainer [hotelReviewResponse=" + hotelReviewResponse + "]" + super.toString();
	}

}
