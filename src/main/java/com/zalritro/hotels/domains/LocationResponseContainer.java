/*
 * Binds the JSON key response to a list of LocationCategory on top of the shared
 * ResponseContainer. It is not Parcelable.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class LocationResponseContainer extends ResponseContainer
{
	@SerializedName("response")
	List<LocationCategory> locationCategoryList;
	
	public List<LocationCategory> getLocationCategoryList() {
		return locationCategoryList;
	}

	public void setLocationCategoryList(
			List<LocationCategory> locationCategoryList) {
		this.locationCategoryList = locationCategoryList;
	}

	@Override
	public String toString() {
		// The list's text comes from the list's own toString, which calls toString on each
		// LocationCategory.
		return "LocationResponseContainer [locationCategoryList=" + locationCategoryList + "]";
	}

}
