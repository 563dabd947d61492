/*
 * Holds one bookable product type as read from JSON by Gson, with its text sections, cancellation
 * lines, fare breakup, eCash amount, price and time slots. @SerializedName maps JSON keys to
 * fields, so "name" fills title and "productTypeId" fills productID; unannotated fields use their
 * own names. Serializable lets instances, along with their nested price and slot objects, go
 * through Java serialization.
 */
package com.zalritro.activities.tourgrade;

import com.google.gson.annotations.SerializedName;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityProductItem implements Serializable{

	public String getAdditional_Info() {
		return additional_Info;
	}

	public List<String> getCancellationPolicy() {
		return cancellationPolicy;
	}

	public String getDescription() {
		return description;
	}

	public int getEcashEarn() { return ecashEarn; }


	public String getExclusions() {
		return exclusions;
	}

	public List<FareBreakup> getFareBreakUpList() {

		return fareBreakUpList;
	}

	public String getHighlights() {
		return highlights;
	}

	public String getInclusions() {
		return inclusions;
	}

	public String getMeetingPoint() {
		return meetingPoint;
	}

	public PriceBreakUpWSO getPriceBreakUpWSO() {
		return priceBreakUpWSO;
	}

	public String getProductID() {
		return productID;
	}

	public ArrayList<TimeSlotWSOs> getTimeSlotList() {
		return timeSlotList;
	}

	public String getTitle() {
		return title;
	}

	@SerializedName("additional_Info")
	private String additional_Info;

	/**
	 * Each entry is one policy line, which the adapter turns into a dash bullet.
	 */
	@SerializedName("cancellationPolicy")
	List<String> cancellationPolicy;

	@SerializedName("inclusions")
	private String inclusions;

	@SerializedName("exclusions")
	private String exclusions;

	@SerializedName("meetingPoint")
	private String meetingPoint;

	@SerializedName("highlights")
	private String highlights;

	@SerializedName("name")
	private String title;

	private String description;



	public void setCancellationPolicy(List<String> cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFareBreakUpList(List<FareBreakup> fareBreakUpList) {
		this.fareBreakUpList = fareBreakUpList;
	}

	public void setPriceBreakUpWSO(PriceBreakUpWSO priceBreakUpWSO) {
		this.priceBreakUpWSO = priceBreakUpWSO;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setTimeSlotList(ArrayList<ActivityProductItem.TimeSlotWSOs> timeSlotList) {
		this.timeSlotList = timeSlotList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@SerializedName("productTypeId")
	private String productID;


	/**
	 * Order matters: the adapter preselects the first slot and picks its label from the first
	 * slot's end time.
	 */
	@SerializedName("timeSlotWSOs")
	ArrayList<TimeSlotWSOs> timeSlotList;

	/**
	 * The adapter treats the last entry as the total payable and the earlier ones as separate fare
	 * lines.
	 */
	@SerializedName("fareBreakUp")
	private List<FareBreakup> fareBreakUpList;

	private PriceBreakUpWSO priceBreakUpWSO;

	private int ecashEarn;

	/**
	 * Carries the total price as a float; the adapter displays it only through getTotalPrice.
	 */
	class PriceBreakUpWSO implements Serializable {
		private float totalPrice;

		public int getTotalPrice() {
			// Rounds up to a whole number, so 499.01 gives 500 and 499.0 stays 499.
			return (int) Math.ceil(totalPrice);
		}
		public void setTotalPrice(float totalPrice) {
			this.totalPrice = totalPrice;
		}
	}

	/**
	 * One selectable slot; endTime may be null, in which case the slot shows only its start time
	 * and is labelled as a departure time.
	 */
	class TimeSlotWSOs implements Serializable {
		private String timeslotUUID;

		public String getEndTime() {
			return endTime;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getTimeslotUUID() {
			return timeslotUUID;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setTimeslotUUID(String timeslotUUID) {
			this.timeslotUUID = timeslotUUID;
		}

		private String endTime;
		private String startTime;
	}
}
