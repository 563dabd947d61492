/*
 * Carries three price strings across Android Parcels: base room price, service tax and total room
 * price. They stay plain strings with no arithmetic here, so the total is stored as given rather
 * than computed from the other two. The only constructor takes a Parcel, so instances come from
 * CREATOR or from code that already holds a Parcel, and the setters change fields afterwards.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceReview implements Parcelable {
	
	public static final Parcelable.Creator<PriceReview> CREATOR = new Parcelable.Creator<PriceReview>() {
		@Override
		public PriceReview createFromParcel(Parcel source) {
			return new PriceReview(source);
		}

		@Override
		public PriceReview[] newArray(int size) {
			return new PriceReview[size];
		}

	};
	private String baseRoomPrice;

	private String serviceTax;

	private String totalRoomPrice;

	/**
	 * Reads the three strings in the order writeToParcel writes them. writeString and readString
	 * both handle null, so a missing price comes back as null.
	 */
	public PriceReview(Parcel source) {
		this.baseRoomPrice = source.readString();
		this.serviceTax = source.readString();
		this.totalRoomPrice = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getBaseRoomPrice() {
		return baseRoomPrice;
	}

	public String getServiceTax() {
		return serviceTax;
	}

	public String getTotalRoomPrice() {
		return totalRoomPrice;
	}

	public void setBaseRoomPrice(String baseRoomPrice) {
		this.baseRoomPrice = baseRoomPrice;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}

	public void setTotalRoomPrice(String totalRoomPrice) {
		this.totalRoomPrice = totalRoomPrice;
	}

	@Override
	public String toString() {
		return "PriceReview [baseRoomPrice=" + baseRoomPrice + ", serviceTax="
				+ serviceTax + ", totalRoomPrice=" + totalRoomPrice + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here, base, tax and then total, must match the reads in the Parcel
		// constructor.
		dest.writeString(this.baseRoomPrice);
		dest.writeString(this.serviceTax);
		dest.writeString(this.totalRoomPrice);
		
	}
}
