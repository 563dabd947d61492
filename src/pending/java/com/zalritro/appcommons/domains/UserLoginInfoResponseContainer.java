package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class UserLoginInfoResponseContainer extends ResponseContainer {

	@SerializedName("response")
	private UserLoginInfoResponse userLoginInfoResponse;

	/**
	 * Despite the accessor names, this returns the UserLoginInfoResponse parsed from "response".
	 */
	public UserLoginInfoResponse getAppUpdateResponse() {
		return userLoginInfoResponse;
	}

	public void setAppUpdateResponse(UserLoginInfoResponse userLoginInfoResponse) {
		this.userLoginInfoResponse = userLoginInfoResponse;
	}
}
