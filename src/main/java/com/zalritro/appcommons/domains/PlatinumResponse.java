/*
 * Gson target for a membership status reply: three boolean flags, a membership type, two link
 * strings and an error message. When their JSON keys are absent, the boolean fields default to
 * false and the string fields to null. Accessors pass values through with no checks.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class PlatinumResponse {
	@SerializedName("isPlatinum")
	private boolean isPlatinum;
	/**
	 * The JSON key "membershiptype" is all lower case while the Java field is camel case, and only
	 * this annotation links the two.
	 */
	@SerializedName("membershiptype")
	private String membershipType;
	@SerializedName("registerUrl")
	private String registerUrl;
	@SerializedName("linkRewrite")
	private String linkRewrite;
	@SerializedName("isError")
	private boolean isError;
	@SerializedName("isRegistered")
	private boolean isRegistered;
	@SerializedName("errorMessage")
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getLinkRewrite() {
		return linkRewrite;
	}

	public String getMembershipType() {
		return membershipType;
	}

	public String getRegisterUrl() {
		return registerUrl;
	}

	/**
	 * The accessor names drop the "is" from the field names, as in setError, setPlatinum and
	 * setRegistered. Gson reads and writes the fields directly, so renaming these methods does not
	 * affect parsing.
	 */
	public boolean isError() {
		return isError;
	}

	public boolean isPlatinum() {
		return isPlatinum;
	}

	public boolean isRegistered() {
		return isRegistered;
	}

	public void setError(boolean i_isError) {
		this.isError = i_isError;
	}

	public void setErrorMessage(String i_errorMessage) {
		this.errorMessage = i_errorMessage;
	}

	public void setLinkRewrite(String i_linkRewrite) {
		this.linkRewrite = i_linkRewrite;
	}

	public void setMembershipType(String i_membershipType) {
		this.membershipType = i_membershipType;
	}

	public void setPlatinum(boolean i_isPlatinum) {
		this.isPlatinum = i_isPlatinum;
	}

	public void setRegisterUrl(String i_registerUrl) {
		this.registerUrl = i_registerUrl;
	}

	public void setRegistered(boolean i_isRegistered) {
		this.isRegistered = i_isRegistered;
	}

}
