/*
 * Groups trips into upcoming, cancelled and completed lists of AllTripsList, along with an active
 * value and server messages, all mapped by Gson from the JSON keys in the annotations. A Parcel
 * carries only the three lists and active, written by writeToParcel and read back by the Parcel
 * constructor in the same order. responseMessage and the three no-trips messages are not written,
 * so they are null in a copy rebuilt from a Parcel.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.database.AllTripsList;

import java.util.List;

public class TripsList implements Parcelable {

	/**
	 * Reads in the exact order writeToParcel writes: upcoming, cancelled, completed, then active.
	 * The AllTripsList class loader lets the list entries be unparcelled.
	 */
	public TripsList(Parcel in) {
		upcomingTrips = in.readArrayList(AllTripsList.class.getClassLoader());
		cancelledTrips = in.readArrayList(AllTripsList.class
				.getClassLoader());
		completedTrips = in.readArrayList(AllTripsList.class
				.getClassLoader());
		active = in.readString();
	}

	public TripsList() {
	}

	@SerializedName("upcoming")
	private List<AllTripsList> upcomingTrips;

	@SerializedName("cancelled")
	private List<AllTripsList> cancelledTrips;

	@SerializedName("completed")
	private List<AllTripsList> completedTrips;

	@SerializedName("responseMessage")
	private String responseMessage;

	@SerializedName("active")
	private String active;
	
	/**
	 * noUpcomingMessage, noCompletedMessage and noCancelledMessage come only from JSON and are
	 * left out of the Parcel.
	 */
	@SerializedName("noUpcomingMessage")
	private String noUpcomingMessage;

	public String getNoUpcomingMessage() {
		return noUpcomingMessage;
	}

	public void setNoUpcomingMessage(String noUpcomingMessage) {
		this.noUpcomingMessage = noUpcomingMessage;
	}

	public String getNoCompletedMessage() {
		return noCompletedMessage;
	}

	public void setNoCompletedMessage(String noCompletedMessage) {
		this.noCompletedMessage = noCompletedMessage;
	}

	public String getNoCancelledMessage() {
		return noCancelledMessage;
	}

	public void setNoCancelledMessage(String noCancelledMessage) {
		this.noCancelledMessage = noCancelledMessage;
	}

	@SerializedName("noCompletedMessage")
	private String noCompletedMessage;
	
	@SerializedName("noCancelledMessage")
	private String noCancelledMessage;

	public List<AllTripsList> getUpcomingTrips() {
		return upcomingTrips;
	}

	public void setUpcomingTrips(List<AllTripsList> upcomingTrips) {
		this.upcomingTrips = upcomingTrips;
	}

	public List<AllTripsList> getCancelledTrips() {
		return cancelledTrips;
	}

	public void setCancelledTrips(List<AllTripsList> cancelledTrips) {
		this.cancelledTrips = cancelledTrips;
	}

	public List<AllTripsList> getCompletedTrips() {
		return completedTrips;
	}

	public void setCompletedTrips(List<AllTripsList> completedTrips) {
		this.completedTrips = completedTrips;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as a marker that readArrayList turns back into null, so an absent
		// list survives the round trip as null rather than as an empty list.
		dest.writeList(upcomingTrips);
		dest.writeList(cancelledTrips);
		dest.writeList(completedTrips);
		dest.writeString(active);
	}

	public static final Parcelable.Creator<TripsList> CREATOR = new Parcelable.Creator<TripsList>() {
		@Override
		public TripsList createFromParcel(Parcel inParcel) {
			return new TripsList(inParcel);
		}

		@Override
		public TripsList[] newArray(int size) {
			return new TripsList[size];
		}
	};

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

}
