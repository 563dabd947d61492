/*
 * Groups a Breakdown and a Description taken from the breakdown and description JSON keys. In a
 * Parcel the two travel as nested Parcelables, breakdown first.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExtraCharges implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(breakdown, flags);
		dest.writeParcelable(description, flags);
	}

	public static final Parcelable.Creator<ExtraCharges> CREATOR = new Parcelable.Creator<ExtraCharges>() {
		@Override
		public ExtraCharges createFromParcel(Parcel in) {
			return new ExtraCharges(in);
		}

		@Override
		public ExtraCharges[] newArray(int size) {
			return new ExtraCharges[size];
		}
	};

	/**
	 * Reads in the order writeToParcel writes. Each nested read uses its type's class loader to
	 * locate that type's CREATOR, and a value written as null reads back as null.
	 */
	protected ExtraCharges(Parcel in) {
		this.breakdown = in
				.readParcelable(Breakdown.class.getClassLoader());
		this.description = in.readParcelable(Description.class.getClassLoader());
	}

	@SerializedName("breakdown")
	private Breakdown breakdown;

	@SerializedName("description")
	private Description description;

	public Breakdown getBreakdown() {
		return breakdown;
	}

	public Description getDescription() {
		return description;
	}

	public void setBreakdown(Breakdown breakdown) {
		this.breakdown = breakdown;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return "ExtraCharges{"
				+ ",breakdown = '"
				+ breakdown
				+ '\''
				+ ",description = '"
				+ description
				+ '\'' + "}";
	}
}
