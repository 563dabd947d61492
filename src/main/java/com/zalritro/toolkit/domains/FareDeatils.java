/*
 * Carries five fare figures as strings (total, service tax, onward fare, return fare and discount)
 * and passes them between Android components as a Parcelable. The only constructor reads from a
 * Parcel, so instances are rebuilt from a parcel that writeToParcel wrote.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class FareDeatils implements Parcelable {
	private String total;
	private String serviceTax;
	private String onwardFare;
	private String returnFare;
	private String discount;
	
	/**
	 * Reads the five strings in writeToParcel's order: total, serviceTax, onwardFare, returnFare,
	 * discount. A new field must go at the same position on both sides.
	 */
	public FareDeatils(Parcel in) {
		this.total = in.readString();
		this.serviceTax = in.readString();
		this.onwardFare = in.readString();
		this.returnFare = in.readString();
		this.discount = in.readString();
	}
	
	public static final Parcelable.Creator<FareDeatils> CREATOR = new Parcelable.Creator<FareDeatils>() {
		public FareDeatils createFromParcel(Parcel in) {
			return new FareDeatils(in);
		}

		public FareDeatils[] newArray(int size) {
			return new FareDeatils[size];
		}
	};
	
	
	
	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}

	public String getOnwardFare() {
		return onwardFare;
	}

	public void setOnwardFare(String onwardFare) {
		this.onwardFare = onwardFare;
	}

	public String getReturnFare() {
		return returnFare;
	}

	public void setReturnFare(String returnFare) {
		this.returnFare = returnFare;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.total);
		out.writeString(this.serviceTax);
		out.writeString(this.onwardFare);
		out.writeString(this.returnFare);
		out.writeString(this.discount);
	}
	
	
	
}
