/*
 * Holds one passenger fare entry, a base fare and a quantity mapped from JSON, and passes it
 * between Android components as a Parcelable that writes baseFare then quantity and reads them
 * back in that same order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFare  implements Parcelable {
	@SerializedName("baseFare")
	private float baseFare;

	@SerializedName("quantity")
	private int quantity;

	/**
	 * Private, so Parcel data enters only through CREATOR; the read order must match
	 * writeToParcel.
	 */
	private PaxFare(Parcel in) {
		baseFare = in.readFloat();
		quantity = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(baseFare);
		dest.writeInt(quantity);
	}

	public PaxFare(){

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
		// For base fare 120.5 and quantity 2 this gives PaxFare [baseFare=120.5, quantity=2].
		return "PaxFare [baseFare=" + baseFare + ", quantity=" + quantity + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PaxFare> CREATOR = new Creator<PaxFare>() {
		@Override
		public PaxFare createFromParcel(Parcel in) {
			return new PaxFare(in);
		}

		@Override
		public PaxFare[] newArray(int size) {
			return new PaxFare[size];
		}
	};
}
