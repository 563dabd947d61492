/*
 * Describes one payment guarantee option with deposit figures, a raw guarantee-type string and a
 * description, and passes between Android components as a Parcelable. The raw string becomes a
 * GuaranteeType only when it is read, through GuaranteeType's parsing method.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeInfosItem implements Parcelable {
	
	public GuaranteeInfosItem() {
	}

	private int depositAmount;
	private int depositNights;
	private String guaranteeType;
	private int depositPercent;
	private String description;

	/**
	 * Writes the five fields in the order the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.depositAmount);
		dest.writeInt(this.depositNights);
		dest.writeString(this.guaranteeType);
		dest.writeInt(this.depositPercent);
		dest.writeString(this.description);
	}

	protected GuaranteeInfosItem(Parcel in) {
		this.depositAmount = in.readInt();
		this.depositNights = in.readInt();
		this.guaranteeType = in.readString();
		this.depositPercent = in.readInt();
		this.description = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GuaranteeInfosItem> CREATOR = new Parcelable.Creator<GuaranteeInfosItem>() {
		@Override
		public GuaranteeInfosItem createFromParcel(Parcel source) {
			return new GuaranteeInfosItem(source);
		}

		@Override
		public GuaranteeInfosItem[] newArray(int size) {
			return new GuaranteeInfosItem[size];
		}
	};

	public int getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(int depositAmount) {
		this.depositAmount = depositAmount;
	}

	public int getDepositNights() {
		return depositNights;
	}

	public void setDepositNights(int depositNights) {
		this.depositNights = depositNights;
	}

	/**
	 * Parses the stored string on every call. A null or unknown string comes back as PRE_PAY, so
	 * this getter never returns null.
	 */
	public GuaranteeType getGuaranteeType() {
		return GuaranteeType.getGuaranteeTypeBasedOnGuaranteeTypeValue(guaranteeType);
	}

	/**
	 * Takes the raw form, such as "PayAtHotel";
	 * GuaranteeType.getGuaranteeValueBasedOnGuaranteeType gives the string for an enum value.
	 */
	public void setGuaranteeType(String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}

	public int getDepositPercent() {
		return depositPercent;
	}

	public void setDepositPercent(int depositPercent) {
		this.depositPercent = depositPercent;
	}

	/**
	 * Returns an empty string in place of null, so callers can use the result directly.
	 */
	public String getDescription() {
		return description == null?"":description.toString();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Shows the raw guarantee string, not the parsed enum.
	 */
	@Override
	public String toString() {
		return "GuaranteeInfosItem{" +
				"depositAmount = '" + depositAmount + '\'' +
				",depositNights = '" + depositNights + '\'' +
				",guaranteeType = '" + guaranteeType + '\'' +
				",depositPercent = '" + depositPercent + '\'' +
				",description = '" + description + '\'' +
				"}";
	}
}
