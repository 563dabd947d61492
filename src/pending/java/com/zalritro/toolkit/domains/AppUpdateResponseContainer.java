/*
 * Extends ResponseContainer with an AppUpdateResponse read from the JSON key response; it just
 * holds that value, with a getter, a setter and an empty constructor.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.networking.domains.ResponseContainer;

public class AppUpdateResponseContainer extends ResponseContainer{
	
	public AppUpdateResponseContainer() {
	}
	
	@SerializedName("response")
	private AppUpdateResponse appUpdateResponse;

	public AppUpdateResponse getAppUpdateResponse() {
		return appUpdateResponse;
	}

	public void setAppUpdateResponse(AppUpdateResponse appUpdateResponse) {
		this.appUpdateResponse = appUpdateResponse;
	}

	
 
}
