/*
 * Holds the user type and a list of ssr strings read from JSON, and decides from the type whether
 * the user is treated as a B2B user.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {

	@SerializedName("ssrs")
	@Expose
	private List<String> ssrs = null;
	@SerializedName("user_type")
	@Expose
	private String userType;
	private String TYPE_EMPLOYEE = "employee";

	public List<String> getSsrs() {
		return ssrs;
	}

	public String getUserType() {
		return userType;
	}

	/**
	 * A null user type yields false rather than an exception; only the exact string "employee"
	 * yields true.
	 */
	public boolean isB2BUser() {
		return getUserType() != null && getUserType().equals(TYPE_EMPLOYEE);
	}

	public void setSsrs(List<String> ssrs) {
		this.ssrs = ssrs;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
