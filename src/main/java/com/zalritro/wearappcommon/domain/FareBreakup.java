/*
 * Holds one fare line: a description, a numeric amount and a display string for that amount. It
 * can be built by Gson, passed through a Parcel or stored with Java serialization.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FareBreakup implements Parcelable, Serializable {
	@SerializedName("description")
	private String description;

	@SerializedName("amount")
	private float amount;

	@SerializedName("fmtAmount")
	private String fmtAmount;

	/**
	 * The parcel sequence is amount, description, fmtAmount, which is not the field order.
	 * writeToParcel uses this same sequence.
	 */
	private FareBreakup(Parcel in) {
		amount = in.readFloat();
		description = in.readString();
		fmtAmount = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(amount);
		dest.writeString(description);
		dest.writeString(fmtAmount);
	}

	public static final Creator<FareBreakup> CREATOR = new Creator<FareBreakup>() {
		@Override
		public FareBreakup createFromParcel(Parcel in) {
			return new FareBreakup(in);
		}

		@Override
		public FareBreakup[] newArray(int size) {
			return new FareBreakup[size];
		}
	};

	/**
	 * Derives fmtAmount with two decimals using the default locale, so 1234.5f becomes 1234.50,
	 * with the separator set by that locale. A later setAmount call leaves fmtAmount as it was.
	 */
	public FareBreakup(String description, float amount) {
		this.description = description;
		this.amount = amount;
		this.fmtAmount = String.format("%.2f", amount);
	}

	public FareBreakup() {
	}

	public float getAmount() {
		return amount;
	}

	public String getDescription() {
		return description;
	}

	public String getFmtAmount() {
		return fmtAmount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFmtAmount(String fmtAmount) {
		this.fmtAmount = fmtAmount;
	}

	@Override
	public String toString() {
		return "FareBreakup [description=" + description + ", amount="
				+ amount + ", fmtAmount=" + fmtAmount + "]";
	}
}
