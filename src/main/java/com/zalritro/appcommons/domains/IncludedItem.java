/*
 * Describes one priced item. Gson fills each field from the JSON key of the same name: total
 * amount, charge, charge mode, name, currency, type and charge currency. The item can also be
 * passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor handle the seven fields in one fixed order, so a field added to one must be added to
 * the other at the same position. The public no-arg constructor gives an empty instance for
 * setters or Gson to fill.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IncludedItem implements Parcelable{
	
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
	
	@SerializedName("chargeCurrency")
	private String chargeCurrency;

	public int getCharge() {
		return charge;
	}

	public String getChargeCurrency() {
		return chargeCurrency;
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

	public float getTotalAmount() {
		return totalAmount;
	}

	public String getType() {
		return type;
	}

	public void setCharge(int charge) {
		this.charge = charge;
	}

	public void setChargeCurrency(String chargeCurrency) {
		this.chargeCurrency = chargeCurrency;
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
	
	public IncludedItem() {

	}

	public static final Parcelable.Creator<IncludedItem> CREATOR = new Parcelable.Creator<IncludedItem>() {

		@Override
		public IncludedItem createFromParcel(Parcel parcel) {
			return new IncludedItem(parcel);
		}

		@Override
		public IncludedItem[] newArray(int i) {
			return new IncludedItem[i];
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as a float, an int, then five strings. A null string written with writeString
		// comes back as null from readString.
		dest.writeFloat(totalAmount);
		dest.writeInt(charge);
		dest.writeString(chargeMode);
		dest.writeString(name);
		dest.writeString(currency);
		dest.writeString(type);
		dest.writeString(chargeCurrency);
	}

	/**
	 * The reads must mirror writeToParcel exactly. For example, reading an int where a float was
	 * written would shift every later field.
	 */
	protected IncludedItem(Parcel in) {
		totalAmount = in.readFloat();
		charge = in.readInt();
		chargeMode = in.readString();
		name = in.readString();
		currency = in.readString();
		type = in.readString();
		chargeCurrency = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Every value, numbers included, is wrapped in single quotes.
		return "IncludedItem{" +
				"totalAmount = '" + totalAmount + '\'' +
				",charge = '" + charge + '\'' +
				",chargeMode = '" + chargeMode + '\'' +
				",name = '" + name + '\'' +
				",currency = '" + currency + '\'' +
				",type = '" + type + '\'' +
				",chargeCurrency = '" + chargeCurrency + '\'' +
				"}";
	}
}
