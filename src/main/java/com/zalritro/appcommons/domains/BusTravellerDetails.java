/*
 * Carries one passenger's name, age and status as strings and moves them between Android
 * components as a Parcel. The Parcel constructor reads name, age and status in the same order
 * writeToParcel writes them. That order differs from the field declaration order, and the
 * constructor and writeToParcel must be changed together.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class BusTravellerDetails implements Parcelable{

	private String status;
	private String travellerName;
	private String travellerAge;
	
	public static final Parcelable.Creator<BusTravellerDetails> CREATOR = new Parcelable.Creator<BusTravellerDetails>() {

		@Override
		public BusTravellerDetails createFromParcel(Parcel source) {
			return new BusTravellerDetails(source);
		}

		@Override
		public BusTravellerDetails[] newArray(int size) {
			return new BusTravellerDetails[size];
		}

	};

	/**
	 * Values are matched by position only, so any change to the order here must be made in
	 * writeToParcel as well.
	 */
	public BusTravellerDetails (Parcel source)
	{
		travellerName = source.readString();
		travellerAge = source.readString();
		status = source.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

		parcel.writeString(travellerName);
		parcel.writeString(travellerAge);
		parcel.writeString(status);
	}

	public String getStatus() {
		return status;
	}

	public String getTravellerAge() {
		return travellerAge;
	}

	public String getTravellerName() {
		return travellerName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTravellerAge(String travellerAge) {
		this.travellerAge = travellerAge;
	}

	public void setTravellerName(String travellerName) {
		this.travellerName = travellerName;
	}
}
