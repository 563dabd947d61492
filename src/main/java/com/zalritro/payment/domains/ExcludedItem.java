/*
 * Describes one excluded item with its total amount, an integer charge, the charge mode, name,
 * currency and type, read from JSON under the same key names. It can be built empty and filled by
 * setters, rebuilt from a Parcel, or printed with toString. The Parcel form holds a float, an int
 * and four strings in a fixed order that writeToParcel and the Parcel constructor share.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExcludedItem implements Parcelable
{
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

	/**
	 * Gives a way to create an empty item, since the only other constructor takes a Parcel.
	 */
	public ExcludedItem() {}

	public void setTotalAmount(float totalAmount){
		this.totalAmount = totalAmount;
	}

	public float getTotalAmount(){
		return totalAmount;
	}

	public void setCharge(int charge){
		this.charge = charge;
	}

	public int getCharge(){
		return charge;
	}

	public void setChargeMode(String chargeMode){
		this.chargeMode = chargeMode;
	}

	public String getChargeMode(){
		return chargeMode;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}

	public String getCurrency(){
		return currency;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	@Override
	public String toString(){
		// Wraps each value in single quotes, so totalAmount 150.5 and charge 20 give
		// "ExcludedItem{totalAmount = '150.5',charge = '20',..."; null strings print as null.
		return 
				"ExcludedItem{" + 
						"totalAmount = '" + totalAmount + '\'' + 
						",charge = '" + charge + '\'' +
						",chargeMode = '" + chargeMode + '\'' +
						",name = '" + name + '\'' +
						",currency = '" + currency + '\'' +
						",type = '" + type + '\'' +
						"}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(totalAmount);
		dest.writeInt(charge);
		dest.writeString(chargeMode);
		dest.writeString(name);
		dest.writeString(currency);
		dest.writeString(type);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the float and the int before the four strings, matching writeToParcel; reordering
	 * either side misreads every later value.
	 */
	protected ExcludedItem(Parcel in){
		totalAmount = in.readFloat();
		charge = in.readInt();
		chargeMode = in.readString();
		name = in.readString();
		currency = in.readString();
		type = in.readString();
	}

	public static final Creator<ExcludedItem> CREATOR = new Creator<ExcludedItem>() {
		@Override
		public ExcludedItem createFromParcel(Parcel source) {
			return new ExcludedItem(source);
		}

		@Override
		public ExcludedItem[] newArray(int size) {
			return new ExcludedItem[size];
		}
	};
}
