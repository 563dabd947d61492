/*
 * Wraps a login reply in ResponseContainer, with the JSON "response" object read into a
 * UserDetails. toString shows that payload for logging or debugging.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class LoginResponseWithAuthContainer extends ResponseContainer {
	/**
	 * The payload type is UserDetails, not LoginDetails, despite the field's name.
	 */
	@SerializedName("response")
	private UserDetails loginDetails;

	/**
	 * @return the loginDetails
	 */
	public UserDetails getLoginDetails() {
		return loginDetails;
	}

	/**
	 * @param loginDetails
	 *            the loginDetails to set
	 */
	public void setLoginDetails(UserDetails loginDetails) {
		this.loginDetails = loginDetails;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("LoginResponseWithAuthContainer{");
		sb.append("loginDetails=").append(loginDetails);
		sb.append('}');
		return sb.toString();
	}
}
