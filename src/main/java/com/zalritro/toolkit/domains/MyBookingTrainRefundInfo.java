/*
 * Holds the refund details of a train booking as four strings and copies them across Android
 * Parcels. Gson fills each field from the JSON key of the same name. writeToParcel and the Parcel
 * constructor form a pair that must keep the same field order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainRefundInfo implements Parcelable{

	@SerializedName("refundMode")
	private String refundMode;

	@SerializedName("totalAmount")
	private String totalAmount;

	@SerializedName("cardType")
	private String cardType;

	@SerializedName("cardNumber")
	private String cardNumber;

	public static final Creator<MyBookingTrainRefundInfo> CREATOR = new Creator<MyBookingTrainRefundInfo>() {
		@Override
		public MyBookingTrainRefundInfo createFromParcel(Parcel source) {
			return new MyBookingTrainRefundInfo(source);
		}

		@Override
		public MyBookingTrainRefundInfo[] newArray(int size) {
			return new MyBookingTrainRefundInfo[size];
		}
	};

	/**
	 * This is the only constructor. It reads the four strings in exactly the order writeToParcel
	 * wrote them. Swapping two reads would put, for example, the card type into totalAmount with
	 * no error.
	 */
	protected MyBookingTrainRefundInfo(Parcel source) {
		this.refundMode = source.readString();
		this.totalAmount = source.readString();
		this.cardType = source.readString();
		this.cardNumber = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null, and the matching readString returns null for it, so unset
		// fields round-trip as null.
		dest.writeString(refundMode);
		dest.writeString(totalAmount);
		dest.writeString(cardType);
		dest.writeString(cardNumber);

	}

	public String getRefundMode() {
		return refundMode;
	}

	public void setRefundMode(String refundMode) {
		this.refundMode = refundMode;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

}
