/*
 * Login result read by Gson. It carries the auth token, the user's details, the social-login email
 * and token, the linked-account flag and a welcome message. It implements Responsible but keeps no
 * request code.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

public class LoginDetails implements Responsible {

	@SerializedName("authToken")
	private String authToken;

	/**
	 * The JSON key "userDetails" is read into this field, which is exposed through getUserDetails
	 * and setUserDetails.
	 */
	@SerializedName("userDetails")
	private UserDetails user;

	@SerializedName("socialEmailId")
	private String socialEmailId;
	@SerializedName("socialLoginToken")
	private String socialLoginToken;
	/**
	 * There is no setter in this class, so the flag gets its value from deserialization and stays
	 * false when the key is absent.
	 */
	@SerializedName("isLinkedAccount")
	private boolean isLinkedAccount;
	@SerializedName("welcomeMessage")
	private String welcomeMessage;
	
	private int SlNo;

	public String getWelcomeMessage() {
		return welcomeMessage;
	}

	public void setWelcomeMessage(String welcomeMessage) {
		this.welcomeMessage = welcomeMessage;
	}

	public String getSocialEmailId() {
		return socialEmailId;
	}

	public void setSocialEmailId(String socialEmailId) {
		this.socialEmailId = socialEmailId;
	}

	public String getSocialLoginToken() {
		return socialLoginToken;
	}

	public void setSocialLoginToken(String socialLoginToken) {
		this.socialLoginToken = socialLoginToken;
	}

	public boolean isLinkedAccount() {
		return isLinkedAccount;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * @return the user
	 */
	public UserDetails getUserDetails() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUserDetails(UserDetails user) {
		this.user = user;
	}

	/**
	 * The argument is discarded, so a request code set here is not kept.
	 */
	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}

	/**
	 * This always returns null, whatever was passed to setRequestCode.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

}
