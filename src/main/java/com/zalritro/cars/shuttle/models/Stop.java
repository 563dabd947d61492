/*
 * Models one stop on a shuttle route as Gson reads it from JSON: name, position, status, stop
 * type, and expected and actual times. Display helpers turn the time fields into strings through
 * CabDateUtils. Status and type predicates compare the stored strings with fixed values. A
 * selection flag with no Gson annotations sits alongside. The nested observer interface lets other
 * code be told when a stop's status or a trip time changes.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;
import com.zalritro.cars.utils.CabDateUtils;

public class Stop {

	/**
	 * These values are what isTypePickup compares stopType with, and what callers can pass to
	 * isTypeMatched.
	 */
	public static String TYPE_PICKUP = "pickup";
	public static String TYPE_DROPOFF = "drop";

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("is_default")
	@Expose
	private Boolean isDefault;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("duration")
	@Expose
	private DisplayPair duration;
	@SerializedName("expected_arrival_time")
	@Expose
	private Long expectedArrivalTime;

	@SerializedName("actual_reached_time")
	@Expose
	private Long actualReachedTime;

	/**
	 * Mapped from the JSON keys pickupLat and pickupLng; getLat and getLatitude, and setLat and
	 * setLatitude, reach the same field, as do the lng pairs.
	 */
	@SerializedName("pickupLat")
	@Expose
	private Double lat;
	@SerializedName("pickupLng")
	@Expose
	private Double lng;

	@SerializedName("stop_type")
	@Expose
	private String stopType;

	/**
	 * Has no Gson annotations and is changed only through setSelectedStatus.
	 */
	private boolean selectedStatus;

	/**
	 * Returns null when no reached time is set, otherwise the formatted time after the prefix
	 * "Reached at ".
	 */
	public String getActualDisplayTime() {
		if (getActualReachedTime() == null) {
			return null;
		}
		return "Reached at " + CabDateUtils.getTimeString(getActualReachedTime());
	}

	/**
	 * Returns null for a missing expected arrival time instead of formatting it.
	 */
	public String getDisplayTime() {
		if (getExpectedArrivalTime() == null) {
			return null;
		}
		return CabDateUtils.getTimeString(getExpectedArrivalTime());
	}

	public Long getActualReachedTime() {
		return actualReachedTime;
	}

	public DisplayPair getDuration() {
		return duration;
	}

	public Long getExpectedArrivalTime() {
		return expectedArrivalTime;
	}

	public String getFormattedPickupTime() {
		return CabDateUtils.getTimeString(getExpectedArrivalTime());
	}

	public String getId() {
		return id;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLatitude() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}

	public Double getLongitude() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getStopType() {
		return stopType;
	}

	/**
	 * Each status predicate does a case-sensitive equals on status, so status must be set or the
	 * call throws a NullPointerException.
	 */
	public boolean isCreated() {
		return getStatus().equals("created");
	}

	public Boolean isDefault() {
		return isDefault;
	}

	public boolean isMissed() {
		return getStatus().equals("missed");
	}

	public boolean isNextStop() {
		return getStatus().equals("next_stop");
	}

	public boolean isPending() {
		return getStatus().equals("pending");
	}

	public boolean isReached() {
		return getStatus().equals("reached");
	}

	public boolean isSelectedStatus() {
		return selectedStatus;
	}

	/**
	 * The matching rule is left to ShuttleUtility.isStopMatched, with this stop passed first.
	 */
	public boolean isStopIdMatched(Stop s) {
		return ShuttleUtility.isStopMatched(this, s);
	}

	/**
	 * stopType must be non-null; a null type argument just yields false, since String.equals
	 * returns false for null.
	 */
	public boolean isTypeMatched(String type) {
		return getStopType().equals(type);
	}

	public boolean isTypePickup() {
		return getStopType().equals(Stop.TYPE_PICKUP);
	}

	public void setActualReachedTime(Long t) {
		actualReachedTime = t;
	}

	public void setDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setDuration(DisplayPair duration) {
		this.duration = duration;
	}

	public void setExpectedArrivalTime(Long expectedArrivalTime) {
		this.expectedArrivalTime = expectedArrivalTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLatitude(Double latitude) {
		this.lat = latitude;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public void setLongitude(Double longitude) {
		this.lng = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelectedStatus(boolean selectedStatus) {
		this.selectedStatus = selectedStatus;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStopType(String stopType) {
		this.stopType = stopType;
	}

	/**
	 * updateStatusChange receives the stop whose status changed; updateTripTime receives an Ssr.
	 */
	public interface StopStatusChangeObserver {
		void updateStatusChange(Stop stop);

		void updateTripTime(Ssr s);
	}

}
