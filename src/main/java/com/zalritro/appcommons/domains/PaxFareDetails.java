/*
 * Groups the fares for each passenger type, read from the JSON keys "ADT", "CHD" and "INF", each
 * parsed as a PaxFare, and passes the group through Android Parcels. writeToParcel writes the
 * adult, child and infant entries in that order with writeParcelable. The private Parcel
 * constructor reads them back in the same order. Any of the three may be null, for example when
 * the JSON has no "INF" key, and writeParcelable and readParcelable carry that null through the
 * round trip.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFareDetails implements Parcelable {

	public PaxFareDetails() {

	}

	@SerializedName("ADT")
	private PaxFare adultPaxFare;
	
	@SerializedName("CHD")
	private PaxFare childPaxFare;

	@SerializedName("INF")
	private PaxFare infantPaxFare;
	
	public static final Parcelable.Creator<PaxFareDetails> CREATOR = new Parcelable.Creator<PaxFareDetails>() {

		@Override
		public PaxFareDetails createFromParcel(Parcel source) {
			return new PaxFareDetails(source);
		}

		@Override
		public PaxFareDetails[] newArray(int size) {
			return new PaxFareDetails[size];
		}
	};

	private PaxFareDetails(Parcel source) {
		// Passing PaxFare's class loader lets readParcelable resolve the class name that
		// writeParcelable stored with each entry and find PaxFare.CREATOR.
		this.adultPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
		this.childPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
		this.infantPaxFare = source.readParcelable(PaxFare.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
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
		return "PaxFareDetails [adultPaxFare=" + adultPaxFare
				+ ", childPaxFare=" + childPaxFare + ", infantPaxFare="
				+ infantPaxFare + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags are passed on to each nested PaxFare's writeToParcel.
		dest.writeParcelable(adultPaxFare, flags);
		dest.writeParcelable(childPaxFare, flags);
		dest.writeParcelable(infantPaxFare, flags);
	}
}
