/*
 * Carries refund details for a train booking as four strings that Gson fills from matching JSON
 * keys and that Android can pass between components inside a Parcel. writeToParcel and the Parcel
 * constructor share one field order, refundMode, totalAmount, cardType, cardNumber, which differs
 * from the declaration order, so both must change together.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainRefundInfo implements Parcelable {

	@SerializedName("cardNumber")
	private String cardNumber;
	@SerializedName("cardType")
	private String cardType;
	@SerializedName("refundMode")
	private String refundMode;
	@SerializedName("totalAmount")
	private String totalAmount;

	/**
	 * Reads the four strings back in exactly the order writeToParcel wrote them. Because all four
	 * are strings, a mismatch would not fail; it would silently swap values, such as the card type
	 * landing in refundMode.
	 */
	protected MyBookingTrainRefundInfo(Parcel in) {
		refundMode = in.readString();
		totalAmount = in.readString();
		cardType = in.readString();
		cardNumber = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.refundMode);
		dest.writeString(this.totalAmount);
		dest.writeString(this.cardType);
		dest.writeString(this.cardNumber);
	}

	public static final Creator<MyBookingTrainRefundInfo> CREATOR = new Creator<MyBookingTrainRefundInfo>() {
		@Override
		public MyBookingTrainRefundInfo createFromParcel(Parcel in) {
			return new MyBookingTrainRefundInfo(in);
		}

		@Override
		public MyBookingTrainRefundInfo[] newArray(int size) {
			return new MyBookingTrainRefundInfo[size];
		}
	};

	public String getCardNumber() {
		return cardNumber;
	}


	public String getCardType() {
		return cardType;
	}


	public String getRefundMode() {
		return refundMode;
	}


	public String getTotalAmount() {
		return totalAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	 //setter methods

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setRefundMode(String refundMode) {
		this.refundMode = refundMode;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
