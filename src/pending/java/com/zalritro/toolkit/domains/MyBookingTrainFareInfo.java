/*
 * Holds the fare details of a train booking: passenger fares, charges, the booking total, the
 * transaction id, the card type and e-cash details. Gson fills them from JSON, and they are copied
 * across Android Parcels. writeToParcel writes the passenger list, four floats, two strings and
 * the nested e-cash object. The Parcel constructor reads them back in that same order. The e-cash
 * object goes through writeParcelable, so its class travels with it and its own creator rebuilds
 * it.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingTrainFareInfo implements Parcelable {

	public static final Parcelable.Creator<MyBookingTrainFareInfo> CREATOR = new Parcelable.Creator<MyBookingTrainFareInfo>() {

		@Override
		public MyBookingTrainFareInfo createFromParcel(Parcel source) {
			return new MyBookingTrainFareInfo(source);
		}

		@Override
		public MyBookingTrainFareInfo[] newArray(int size) {
			return new MyBookingTrainFareInfo[size];
		}

	};

	@SerializedName("eCashDetails")
	private MyBookingTrainEcashDetails eCashDetails;

	@SerializedName("transactionCharges")
	private float transactionCharges;

	@SerializedName("totalBookingAmount")
	private float totalBookingAmount;

	@SerializedName("paymentCardType")
	private String paymentCardType;

	@SerializedName("transactionId")
	private String transactionId;

	/**
	 * Initialized empty at declaration. Field initializers run before the constructor body, so
	 * readList always has a list to append into.
	 */
	@SerializedName("passengersFare")
	private ArrayList<MyBookingTrainPassengerFare> passengersFareList = new ArrayList<MyBookingTrainPassengerFare>();

	@SerializedName("supplierCharges")
	private float supplierCharges;

	@SerializedName("yatraCharges")
	private float yatraCharges;

	public MyBookingTrainFareInfo(Parcel source) {

		// The read order is the list, four floats in write order, then the transaction id, the
		// card type and the e-cash object. Moving any one read shifts every value after it; for
		// example, the supplier float would end up in the next charge field.
		source.readList(passengersFareList,
				MyBookingTrainPassengerFare.class.getClassLoader());
		this.supplierCharges = source.readFloat();
		this.yatraCharges = source.readFloat();
		this.transactionCharges = source.readFloat();
		this.totalBookingAmount = source.readFloat();
		this.transactionId = source.readString();
		this.paymentCardType = source.readString();
		// Uses the class loader of MyBookingTrainEcashDetails to find its creator. It returns null
		// when null was written.
		this.eCashDetails = source.readParcelable(MyBookingTrainEcashDetails.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(passengersFareList);
		dest.writeFloat(supplierCharges);
		dest.writeFloat(yatraCharges);
		dest.writeFloat(transactionCharges);
		dest.writeFloat(totalBookingAmount);
		dest.writeString(transactionId);
		dest.writeString(paymentCardType);
		dest.writeParcelable(eCashDetails, flags);
	}

	public ArrayList<MyBookingTrainPassengerFare> getPassengersFareList() {
		return passengersFareList;
	}

	public void setPassengersFareList(
			ArrayList<MyBookingTrainPassengerFare> passengersFareList) {
		this.passengersFareList = passengersFareList;
	}

	public float getSupplierCharges() {
		return supplierCharges;
	}

	/**
	 * Takes an int that is widened to the float field. Through this setter only whole amounts can
	 * be stored; for example, 12 becomes 12.0f. The setter below works the same way.
	 */
	public void setSupplierCharges(int supplierCharges) {
		this.supplierCharges = supplierCharges;
	}

	public float getYatraCharges() {
		return yatraCharges;
	}

	public void setYatraCharges(int yatraCharges) {
		this.yatraCharges = yatraCharges;
	}

	/**
	 * Transaction charges and the total have float setters, so unlike the two setters above, they
	 * accept fractional amounts.
	 */
	public float getTransactionCharges() {
		return transactionCharges;
	}

	public void setTransactionCharges(float transactionCharges) {
		this.transactionCharges = transactionCharges;
	}

	public float getTotalBookingAmount() {
		return totalBookingAmount;
	}

	public void setTotalBookingAmount(float totalBookingAmount) {
		this.totalBookingAmount = totalBookingAmount;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getPaymentCardType() {
		return paymentCardType;
	}

	public void setPaymentCardType(String paymentCardType) {
		this.paymentCardType = paymentCardType;
	}

	public MyBookingTrainEcashDetails geteCashDetails() {
		return eCashDetails;
	}

	public void seteCashDetails(MyBookingTrainEcashDetails eCashDetails) {
		this.eCashDetails = eCashDetails;
	}

}
