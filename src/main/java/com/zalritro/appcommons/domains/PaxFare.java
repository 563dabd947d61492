/*
 * Holds a base fare and a quantity that Gson parses from JSON and that can be carried across
 * Android Parcels. The Parcel constructor reads the float and then the int, in the same order
 * writeToParcel writes them.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFare implements Parcelable {

	@SerializedName("baseFare")
	private float baseFare;

	@SerializedName("quantity")
	private int quantity;

	/**
	 * Private, so rebuilding from a Parcel goes only through CREATOR.createFromParcel.
	 */
	private PaxFare(Parcel source) {
		this.baseFare = source.readFloat();
		this.quantity = source.readInt();
	}

	/**
	 * Used by Gson and by callers. It leaves baseFare at 0.0f and quantity at 0 until they are
	 * set.
	 */
	public PaxFare() {

	}

	public static final Parcelable.Creator<PaxFare> CREATOR = new Parcelable.Creator<PaxFare>() {

		@Override
		public PaxFare createFromParcel(Parcel source) {
			return new PaxFare(source);
		}

		@Override
		public PaxFare[] newArray(int size) {
			return new PaxFare[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public float getBaseFare() {
		return baseFare;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setBaseFare(float baseFare) {
		this.baseFare = baseFare;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@Override
	public String toString() {
		return "PaxFare [baseFare=" + baseFare + ", quantity=" + quantity + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(this.baseFare);
		dest.writeInt(this.quantity);

	}

}
