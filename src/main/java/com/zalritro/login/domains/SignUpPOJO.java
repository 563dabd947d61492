/*
 * Gathers the fields a sign-up needs in one mutable holder: title, email, first and last name,
 * mobile number with its ISD code, password, gender, social login and SSO tokens, referrer code, a
 * mobile interaction id and the auth provider type. It does no checks of its own; every field
 * stays null until its setter runs, and each getter returns exactly what was last set.
 */
package com.zalritro.login.domains;

import com.zalritro.login.utils.AuthProviderType;

public class SignUpPOJO {
	private String title;
	private String email;
	private String firstName;
	private String lastName;
	/**
	 * Kept apart from mobileISD; nothing here joins the two, so a caller needing a full number
	 * must set and read both.
	 */
	private String mobileNumber;
	private String mobileISD;
	/**
	 * Stored exactly as given; this class neither transforms nor checks the value.
	 */
	private String password;
	private String userGender;
	/**
	 * The token fields and authProvider are independent; nothing ties a provider value to which
	 * token is set, so callers must keep them consistent.
	 */
	private String socialLoginTokenKey;
	private String ssoToken;
	private String referrerCode;
	private String mobileInteractionId;
	private AuthProviderType authProvider;

	public AuthProviderType getAuthProvider() {
		return authProvider;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMobileISD() {
		return mobileISD;
	}

	public String getMobileInteractionId() {
		return mobileInteractionId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPassword() {
		return password;
	}

	public String getReferrerCode() {
		return referrerCode;
	}

	public String getSocialLoginTokenKey() {
		return socialLoginTokenKey;
	}

	public String getSsoToken() {
		return ssoToken;
	}

	public String getTitle() {
		return title;
	}

	public String getUserGender() {
		return userGender;
	}

	public void setAuthProvider(AuthProviderType authProvider) {
		this.authProvider = authProvider;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMobileISD(String mobileISD) {
		this.mobileISD = mobileISD;
	}

	public void setMobileInteractionId(String mobileInteractionId) {
		this.mobileInteractionId = mobileInteractionId;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setReferrerCode(String referrerCode) {
		this.referrerCode = referrerCode;
	}

	public void setSocialLoginTokenKey(String socialLoginTokenKey) {
		this.socialLoginTokenKey = socialLoginTokenKey;
	}

	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}
}
