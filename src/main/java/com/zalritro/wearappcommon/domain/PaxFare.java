/*
 * Holds one fare line, a base fare and a passenger count, which Gson fills from baseFare and
 * quantity and which Android passes between components as a Parcel.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFare implements Parcelable{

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
	@SerializedName("baseFare")
	private float baseFare;
	@SerializedName("quantity")
	private int quantity;

	/**
	 * Private, so rebuilding from a Parcel goes through CREATOR. Reads the float and then the int,
	 * the order writeToParcel writes them.
	 */
	private PaxFare(Parcel in) {
		this.baseFare = in.readFloat();
		this.quantity=in.readInt();
	}


	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(baseFare);
		dest.writeInt(quantity);
	}

	/**
	 * Leaves baseFare at 0.0 and quantity at 0 until Gson or a setter assigns them.
	 */
	public PaxFare(){

	}
	public PaxFare(float baseFare, int quantity) {
		this.baseFare = baseFare;
		this.quantity = quantity;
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

}
