/*
 * Models one line of a fare breakdown: a float amount and a description bound from JSON, plus a
 * fmtAmount string that code sets or that Gson reads under its field name. It implements both
 * Parcelable and Serializable, so it can pass between Android components. writeToParcel and the
 * Parcel constructor handle the three fields in the same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FareBreakup implements Parcelable, Serializable {

	@SerializedName("amount")
	private float amount;
	@SerializedName("description")
	private String description;
	private String fmtAmount;
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public float getAmount() {
		return amount;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getFmtAmount() {
		return fmtAmount;
	}

	public void setFmtAmount(String fmtAmount) {
		this.fmtAmount = fmtAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeFloat(this.amount);
		out.writeString(this.description);
		out.writeString(this.fmtAmount);
	}

	/**
	 * Reads amount, description and fmtAmount in exactly the order writeToParcel writes them.
	 * Changing one side without the other makes the parcel read back wrong.
	 */
	private FareBreakup(Parcel in) {
		this.amount = in.readFloat();
		this.description = in.readString();
		this.fmtAmount = in.readString();
	}

	public FareBreakup() {

	}

	public static final Parcelable.Creator<FareBreakup> CREATOR = new Parcelable.Creator<FareBreakup>() {
		public FareBreakup createFromParcel(Parcel in) {
			return new FareBreakup(in);
		}

		public FareBreakup[] newArray(int size) {
			return new FareBreakup[size];
		}
	};

	@Override
	public String toString() {
		return "FareBreakup [description=" + description + ", amount="
				+ amount + ", fmtAmount=" + fmtAmount + "]";
	}
	
}
