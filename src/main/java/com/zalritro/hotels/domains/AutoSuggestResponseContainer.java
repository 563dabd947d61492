/*
 * Gson maps an auto-suggest JSON response onto this ResponseContainer subclass. The "cities",
 * "hotels" and "locations" arrays each become a list of DestinationData, and "payPerUseInfo" a
 * single object. A key missing from the JSON leaves its field null, so callers should check before
 * iterating.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class AutoSuggestResponseContainer extends ResponseContainer {

	/**
	 * All three lists hold the same DestinationData type, so which JSON key an entry came from is
	 * known only by the getter that returns it.
	 */
	@SerializedName("cities")
	List<DestinationData> cities;
	@SerializedName("hotels")
	List<DestinationData> hotels;
	@SerializedName("locations")
	List<DestinationData> locations;
	@SerializedName("payPerUseInfo")
	private PayPerUseInfo payPerUseInfo;

	public List<DestinationData> getCities() {
		return cities;
	}

	public List<DestinationData> getHotels() {
		return hotels;
	}

	public List<DestinationData> getLocations() {
		return locations;
	}

	public PayPerUseInfo getPayPerUseInfo() {
		return payPerUseInfo;
	}

	public void setCities(List<DestinationData> cities) {
		this.cities = cities;
	}

	public void setHotels(List<DestinationData> hotels) {
		this.hotels = hotels;
	}

	public void setLocations(List<DestinationData> locations) {
		this.locations = locations;
	}

	public void setPayPerUseInfo(PayPerUseInfo payPerUseInfo) {
		this.payPerUseInfo = payPerUseInfo;
	}
}
