/*
 * Wraps the save-review reply. Gson maps the JSON key "response" to a
 * SaveHotelReviewDetailsResponse, and the fields common to every reply come from
 * ResponseContainer.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SaveHotelReviewResponseContainer extends ResponseContainer {
	@SerializedName("response")
	private SaveHotelReviewDetailsResponse saveHotelReviewDetailsResponse;

	public SaveHotelReviewDetailsResponse getSaveHotelReviewDetailsResponse() {
		return saveHotelReviewDetailsResponse;
	}

	public void setSaveHotelReviewDetailsResponse(SaveHotelReviewDetailsResponse saveHotelReviewDetailsResponse) {
		this.saveHotelReviewDetailsResponse = saveHotelReviewDetailsResponse;
	}
	
}
