/*
 * Gson model for one calendar entry that binds the short JSON keys "f" and "c" to a float fare and
 * a string colour code.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class FareDate {
	/**
	 * The float defaults to 0 when "f" is absent from the JSON.
	 */
	@SerializedName("f")
	float fareOfTheDay;
	@SerializedName("c")
	String colorCode;

	public float getFareOfTheDay() {
		return fareOfTheDay;
	}

	public void setFareOfTheDay(float fareOfTheDay) {
		this.fareOfTheDay = fareOfTheDay;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}
}
