/*
 * Groups trips into upcoming, completed and cancelled lists of AllTripsList, along with three
 * no-trip message strings, a response message and an active string; Gson maps each of these from
 * the JSON key named on its field. To pass between Android components it is a Parcelable whose
 * writeToParcel and Parcel constructor follow one fixed order: three lists, then five strings. The
 * no-argument constructor leaves every field null until Gson or the setters fill it.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.AllTripsList;

import java.util.List;

public class TripsList implements Parcelable{
	
	@SerializedName("noCancelledMessage")
	private String noCancelledMessage;

	@SerializedName("noCompletedMessage")
	private String noCompletedMessage;

	@SerializedName("noUpcomingMessage")
	private String noUpcomingMessage;

	@SerializedName("upcoming")
	private List<AllTripsList> upcomingTrips;

	@SerializedName("completed")
	private List<AllTripsList> completedTrips;
	
	@SerializedName("cancelled")
	private List<AllTripsList> cancelledTrips;
	
	@SerializedName("responseMessage")
	private String responseMessage;
	
	/**
	 * Kept as a string, not a boolean, exactly as it arrives under the JSON key active.
	 */
	@SerializedName("active")
	private String active;

	
	public TripsList(){}
	
	/**
	 * Reads in parcel order upcoming, cancelled, completed, active, noUpcomingMessage,
	 * noCompletedMessage, noCancelledMessage, responseMessage. This differs from the field
	 * declaration order, and it must follow writeToParcel rather than the fields.
	 */
	public TripsList(Parcel in) {

		// readArrayList builds a new list for each entry and returns null where a null list was
		// written, so trip lists that were never set stay null after parcelling.
		upcomingTrips = in.readArrayList(AllTripsList.class.getClassLoader());
		
		cancelledTrips = in.readArrayList(AllTripsList.class.getClassLoader());
		completedTrips = in.readArrayList(AllTripsList.class.getClassLoader());
		active = in.readString();
		noUpcomingMessage = in.readString();
		noCompletedMessage = in.readString();
		noCancelledMessage = in.readString();
		responseMessage = in.readString();
		}
	
	
	public String getActive() {
		return active;
	}

	public List<AllTripsList> getCancelledTrips() {
		return cancelledTrips;
	}

	public List<AllTripsList> getCompletedTrips() {
		return completedTrips;
	}

	public String getNoCancelledMessage() {
		return noCancelledMessage;
	}

	public String getNoCompletedMessage() {
		return noCompletedMessage;
	}

	public String getNoUpcomingMessage() {
		return noUpcomingMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public List<AllTripsList> getUpcomingTrips() {
		return upcomingTrips;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setCancelledTrips(List<AllTripsList> cancelledTrips) {
		this.cancelledTrips = cancelledTrips;
	}

	public void setCompletedTrips(List<AllTripsList> completedTrips) {
		this.completedTrips = completedTrips;
	}

	public void setNoCancelledMessage(String noCancelledMessage) {
		this.noCancelledMessage = noCancelledMessage;
	}

	public void setNoCompletedMessage(String noCompletedMessage) {
		this.noCompletedMessage = noCompletedMessage;
	}

	public void setNoUpcomingMessage(String noUpcomingMessage) {
		this.noUpcomingMessage = noUpcomingMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setUpcomingTrips(List<AllTripsList> upcomingTrips) {
		this.upcomingTrips = upcomingTrips;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Each list goes through writeList, which writes every element by value, so each AllTripsList
	 * element must be a type Parcel can write.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeList(upcomingTrips);
		out.writeList(cancelledTrips);
		out.writeList(completedTrips);
		out.writeString(active);
		out.writeString(noUpcomingMessage);
		out.writeString(noCompletedMessage);
		out.writeString(noCancelledMessage);
		out.writeString(responseMessage);
	}
	
	/**
	 * Android calls createFromParcel to rebuild an instance through the Parcel constructor above.
	 */
	public static final Creator<TripsList> CREATOR = new Creator<TripsList>() {
		public TripsList createFromParcel(Parcel in) {
			return new TripsList(in);
		}

		public TripsList[] newArray(int size) {
			return new TripsList[size];
			
		}
	};
	

}
