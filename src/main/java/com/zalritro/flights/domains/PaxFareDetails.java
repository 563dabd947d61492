/*
 * Groups the fares for adult, child and infant passengers, mapped from the JSON keys ADT, CHD and
 * INF, and passes them through a Parcel. Any of the three may be null; writeParcelable and
 * readParcelable carry a null across as null.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFareDetails implements Parcelable {

	@SerializedName("ADT")
    private PaxFare adultPaxFare;

	@SerializedName("CHD")
    private PaxFare childPaxFare;

	@SerializedName("INF")
    private PaxFare infantPaxFare;

	public PaxFare getAdultPaxFare() {
		return adultPaxFare;
	}

	public void setAdultPaxFare(PaxFare adultPaxFare) {
		this.adultPaxFare = adultPaxFare;
	}

	public PaxFare getChildPaxFare() {
		return childPaxFare;
	}

	public void setChildPaxFare(PaxFare childPaxFare) {
		this.childPaxFare = childPaxFare;
	}

	public PaxFare getInfantPaxFare() {
		return infantPaxFare;
	}

	public void setInfantPaxFare(PaxFare infantPaxFare) {
		this.infantPaxFare = infantPaxFare;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The order adult, child, infant here must match the reads in the Parcel constructor,
		// since a Parcel holds values by position and not by field name.
		dest.writeParcelable(this.adultPaxFare, flags);
		dest.writeParcelable(this.childPaxFare, flags);
		dest.writeParcelable(this.infantPaxFare, flags);
	}

	public static final Parcelable.Creator<PaxFareDetails> CREATOR = new Parcelable.Creator<PaxFareDetails>() {
		public PaxFareDetails createFromParcel(Parcel source) {
			return new PaxFareDetails(source);
		}

		public PaxFareDetails[] newArray(int size) {
			return new PaxFareDetails[size];
		}
	};

	private PaxFareDetails(Parcel source) {
		
		// Each read uses PaxFare's class loader so the stored class can be resolved when the
		// object is rebuilt.
		this.adultPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
		this.childPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
		this.infantPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
	}

	/**
	 * Leaves all three fares null until they are set or filled from JSON.
	 */
	public PaxFareDetails() {
	}

	@Override
	public String toString() {
		return "PaxFareDetails [adultPaxFare=" + adultPaxFare
				+ ", childPaxFare=" + childPaxFare + ", infantPaxFare="
				+ infantPaxFare + "]";
	}

}
