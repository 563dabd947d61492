/*
 * Wraps the banner reply: Gson reads the object under the JSON key "response" into a
 * ThirdPartyBannerResponse, alongside the fields of the inherited ResponseContainer.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ThirdPartyBannerResponseContainer extends ResponseContainer {

	@SerializedName(value = "response")
	private ThirdPartyBannerResponse thirdPartyBannerResponse;

	public ThirdPartyBannerResponse getThirdPartyBannerResponse() {
		return thirdPartyBannerResponse;
	}

	public void setThirdPartyBannerResponse(ThirdPartyBannerResponse thirdPartyBannerResponse) {
		this.thirdPartyBannerResponse = thirdPartyBannerResponse;
	}
}
