/*
 * Holds one fare line: a description, a float amount and a preformatted amount string. It
 * implements both Parcelable and Serializable, so it can go into a Parcel or through Java
 * serialization. The parcel order is amount, description, fmtAmount, and the private Parcel
 * constructor read through CREATOR follows it exactly.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FareBreakup implements Parcelable, Serializable {

	 @SerializedName("description")
	 private String description;
	 @SerializedName("amount")
	 private float amount;
	 /**
	  * Has no SerializedName, so Gson maps it by its field name "fmtAmount". This class stores it
	  * separately from amount and never derives it from amount.
	  */
	 private String fmtAmount;
	    
	    public FareBreakup(){}
		private FareBreakup(Parcel in) {
		// The float is read first because writeToParcel writes it first, not because of the field
		// order.
		this.amount = in.readFloat();
		this.description = in.readString();	
		this.fmtAmount = in.readString();
		}
		
		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeFloat(amount);
			parcel.writeString(description);
			parcel.writeString(fmtAmount);
		}

		@Override
		public int describeContents() {
			return 0;
		}
		
		public static final Creator<FareBreakup> CREATOR = new Creator<FareBreakup>() {
			@Override
			public FareBreakup createFromParcel(Parcel source) {
				return new FareBreakup(source);
			}

			@Override
			public FareBreakup[] newArray(int size) {
				return new FareBreakup[size];
			}
		};
		
		public String getDescription() {
			return description;
		}
		public float getAmount() {
			return amount;
		}
		public String getFmtAmount() {
			return fmtAmount;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setAmount(float amount) {
			this.amount = amount;
		}
		public void setFmtAmount(String fmtAmount) {
			this.fmtAmount = fmtAmount;
		}
		
		@Override
		public String toString() {
			return "FareBreakup [description=" + description + ", amount=" + amount + ", fmtAmount=" + fmtAmount + "]";
		}
}
