/*
 * Holds one charge entry with a total, a charge, its mode, name, currency and type. Gson reads it
 * from the annotated JSON keys, and it passes through a Parcel one field at a time in declaration
 * order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExcludedItem implements Parcelable {

	/**
	 * Unlike the whole-number charge below it, this is a float, so a JSON value such as 12.5 keeps
	 * its fraction here.
	 */
	@SerializedName("totalAmount")
	private float totalAmount;

	@SerializedName("charge")
	private int charge;

	@SerializedName("chargeMode")
	private String chargeMode;

	@SerializedName("name")
	private String name;

	@SerializedName("currency")
	private String currency;

	@SerializedName("type")
	private String type;

	public ExcludedItem() {
	}

	/**
	 * The sequence is a float, an int and then four strings, and the Parcel constructor reads the
	 * same sequence. Both numbers take four bytes, so swapping their order on one side would
	 * reinterpret the bits with no error.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(totalAmount);
		dest.writeInt(charge);
		dest.writeString(chargeMode);
		dest.writeString(name);
		dest.writeString(currency);
		dest.writeString(type);
	}

	public static final Creator<ExcludedItem> CREATOR = new Creator<ExcludedItem>() {
		public ExcludedItem createFromParcel(Parcel source) {
			return new ExcludedItem(source);
		}

		public ExcludedItem[] newArray(int size) {
			return new ExcludedItem[size];
		}
	};

	protected ExcludedItem(Parcel in) {
		this.totalAmount = in.readFloat();
		this.charge = in.readInt();
		this.chargeMode = in.readString();
		this.name = in.readString();
		this.currency = in.readString();
		this.type = in.readString();
	}

	public int getCharge() {
		return charge;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public String getCurrency() {
		return currency;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public float getTotalAmount() {
		return totalAmount;
	}

	public String getType() {
		return type;
	}

	public void setCharge(int charge) {
		this.charge = charge;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotalAmount(float totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Wraps each value in single quotes, for example ExcludedItem{totalAmount = '12.5',charge =
	 * '3',...}. A null string prints as 'null'.
	 */
	@Override
	public String toString() {
		return "ExcludedItem{" + "totalAmount = '" + totalAmount + '\''
				+ ",charge = '" + charge + '\'' + ",chargeMode = '"
				+ chargeMode + '\'' + ",name = '" + name + '\''
				+ ",currency = '" + currency + '\'' + ",type = '" + type + '\''
				+ "}";
	}
}
