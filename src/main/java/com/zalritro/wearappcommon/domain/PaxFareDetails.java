/*
 * Groups the fares for three passenger types, which Gson maps from the keys ADT, CHD and INF, and
 * passes them between Android components as a Parcel. Each PaxFare is nested with writeParcelable
 * and rebuilt with readParcelable in the same adult, child, infant order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFareDetails implements Parcelable{

	public static final Creator<PaxFareDetails> CREATOR = new Creator<PaxFareDetails>() {

		@Override
		public PaxFareDetails createFromParcel(Parcel in) {
			return new PaxFareDetails(in);
		}

		@Override
		public PaxFareDetails[] newArray(int size) {
			return new PaxFareDetails[size];
		}

	};
	@SerializedName("ADT")
	private PaxFare adultPaxFare;
	@SerializedName("CHD")
	private PaxFare childPaxFare;
	@SerializedName("INF")
	private PaxFare infantPaxFare;

	/**
	 * readParcelable uses PaxFare's class loader to find the class named in the Parcel. A fare
	 * slot that was null when written comes back null.
	 */
	private PaxFareDetails(Parcel in) {
		adultPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
		childPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
		infantPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(adultPaxFare, flags);
		dest.writeParcelable(childPaxFare, flags);
		dest.writeParcelable(infantPaxFare, flags);
	}

	/**
	 * Stores the three fares as given. Any of them may be null, and toString then prints null for
	 * that slot.
	 */
	public PaxFareDetails(PaxFare adultPaxFare, PaxFare childPaxFare, PaxFare infantPaxFare) {
		this.adultPaxFare = adultPaxFare;
		this.childPaxFare = childPaxFare;
		this.infantPaxFare = infantPaxFare;
	}
	public PaxFareDetails(){

	}
	public PaxFare getAdultPaxFare() {
		return adultPaxFare;
	}
	public PaxFare getChildPaxFare() {
		return childPaxFare;
	}

	public PaxFare getInfantPaxFare() {
		return infantPaxFare;
	}

	public void setAdultPaxFare(PaxFare adultPaxFare) {
		this.adultPaxFare = adultPaxFare;
	}

	public void setChildPaxFare(PaxFare childPaxFare) {
		this.childPaxFare = childPaxFare;
	}

	public void setInfantPaxFare(PaxFare infantPaxFare) {
		this.infantPaxFare = infantPaxFare;
	}

	@Override
	public String toString() {
		return "PaxFareDetails [adultPaxFare=" + adultPaxFare + ", childPaxFare=" + childPaxFare + ", infantPaxFare=" + infantPaxFare + "]";
	}
}
