/*
 * Reads the JSON response key into an AppUpdateResponse alongside the shared ResponseContainer
 * fields, and exposes it through a plain getter and setter.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SyncPreferenceResponseContainer extends ResponseContainer {

	@SerializedName("response")
	private AppUpdateResponse appUpdateResponse;

	public AppUpdateResponse getAppUpdateResponse() {
		return appUpdateResponse;
	}

	public void setAppUpdateResponse(AppUpdateResponse appUpdateResponse) {
		this.appUpdateResponse = appUpdateResponse;
	}

}
