/*
 * Holds three display strings for a fee under a prime condition. Gson fills them from JSON, and
 * they are passed between components as a Parcelable. Fields are written and read in declaration
 * order, and since they are public they can be set directly without the setters.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrimeConvenienceFee implements Parcelable {

	@SerializedName("primeMsg")
	public String primeMsg;
	/**
	 * The strike-off and fee values are kept as text exactly as received. Nothing here parses them
	 * into numbers.
	 */
	@SerializedName("convFeeStrikeOff")
	public String convFeeStrikeOff;
	@SerializedName("primeConvFee")
	public String primeConvFee;

	/**
	 * The read order primeMsg, convFeeStrikeOff, primeConvFee has to match writeToParcel.
	 * Reordering only one side would put each value into the wrong field.
	 */
	protected PrimeConvenienceFee(Parcel in) {
		primeMsg = in.readString();
		convFeeStrikeOff = in.readString();
		primeConvFee = in.readString();
	}

	public static final Creator<PrimeConvenienceFee> CREATOR = new Creator<PrimeConvenienceFee>() {
		@Override
		public PrimeConvenienceFee createFromParcel(Parcel in) {
			return new PrimeConvenienceFee(in);
		}

		@Override
		public PrimeConvenienceFee[] newArray(int size) {
			return new PrimeConvenienceFee[size];
		}
	};

	public String getPrimeMsg() {
		return primeMsg;
	}

	public void setPrimeMsg(String primeMsg) {
		this.primeMsg = primeMsg;
	}

	public String getConvFeeStrikeOff() {
		return convFeeStrikeOff;
	}

	public void setConvFeeStrikeOff(String convFeeStrikeOff) {
		this.convFeeStrikeOff = convFeeStrikeOff;
	}

	public String getPrimeConvFee() {
		return primeConvFee;
	}

	public void setPrimeConvFee(String primeConvFee) {
		this.primeConvFee = primeConvFee;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(primeMsg);
		dest.writeString(convFeeStrikeOff);
		dest.writeString(primeConvFee);
	}
}
