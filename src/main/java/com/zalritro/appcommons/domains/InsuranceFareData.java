/*
 * Pairs a description with a float amount. Gson fills them from the "description" and "amount"
 * keys, and the object is passed between Android components as a Parcelable. writeToParcel writes
 * the description and then the amount, and the private Parcel constructor reads them back in that
 * order. Because that constructor is private, CREATOR is the only way to rebuild an instance from
 * a parcel.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceFareData implements Parcelable{

	@SerializedName("description")
	private String description;

	@SerializedName("amount")
	private float amount;
	
	public InsuranceFareData() {

	}

	public float getAmount() {
		return amount;
	}

	public String getDescription() {
		return description;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<InsuranceFareData> CREATOR = new Parcelable.Creator<InsuranceFareData>() {

		@Override
		public InsuranceFareData createFromParcel(Parcel parcel) {
			return new InsuranceFareData(parcel);
		}

		@Override
		public InsuranceFareData[] newArray(int size) {
			return new InsuranceFareData[size];
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(description);
		dest.writeFloat(amount);
	}

	private InsuranceFareData(Parcel in) {
		description= in.readString();
		amount= in.readFloat();
	}

}
