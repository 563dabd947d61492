/*
 * Wraps a holidays location reply. Gson maps the JSON "response" object into a
 * HolidaysLocationDataInfo, on top of the fields inherited from ResponseContainer.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HolidaysLocationResponseContainer extends ResponseContainer {
	@SerializedName("response")
	private HolidaysLocationDataInfo locationCityList;

	public HolidaysLocationDataInfo getLocationCityList() {
		return locationCityList;
	}

	public void setLocationCityList(HolidaysLocationDataInfo citylst) {
		this.locationCityList = citylst;
	}

}
