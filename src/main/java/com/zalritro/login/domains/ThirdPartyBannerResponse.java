/*
 * Body of the banner reply: status binds by its field name, and the JSON array under "result"
 * becomes thirdPartyBanners, which stays null when that key is absent.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThirdPartyBannerResponse implements Serializable {

	private boolean status;

	@SerializedName("result")
	private ThirdPartyBanner[] thirdPartyBanners;
	
	public ThirdPartyBanner[] getThirdPartyBanners() {
		return thirdPartyBanners;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setThirdPartyBanners(ThirdPartyBanner[] thirdPartyBanners) {
		this.thirdPartyBanners = thirdPartyBanners;
	}
}
