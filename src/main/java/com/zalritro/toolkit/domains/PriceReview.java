/*
 * Carries three room prices as strings: the base price, the service tax and the total. They are
 * parceled and read back in that order. The only constructor takes a Parcel, so instances come
 * from CREATOR or from code that already holds a parcel.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceReview implements Parcelable {

	/**
	 * Prices are kept as strings, so nothing here does arithmetic or rounding. The total is stored
	 * as given and is not computed from the base price and tax.
	 */
	private String baseRoomPrice;
    private String serviceTax;
    private String totalRoomPrice;

	public String getBaseRoomPrice() {
		return baseRoomPrice;
	}

	public void setBaseRoomPrice(String baseRoomPrice) {
		this.baseRoomPrice = baseRoomPrice;
	}

	public String getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}

	public String getTotalRoomPrice() {
		return totalRoomPrice;
	}

	public void setTotalRoomPrice(String totalRoomPrice) {
		this.totalRoomPrice = totalRoomPrice;
	}

    
    public PriceReview(Parcel source) {
		super();
		baseRoomPrice = source.readString();
		serviceTax = source.readString();
		totalRoomPrice = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(baseRoomPrice);
		dest.writeString(serviceTax);
		dest.writeString(totalRoomPrice);
		
	}
	public static final Creator<PriceReview> CREATOR = new Creator<PriceReview>() {

		@Override
		public PriceReview createFromParcel(Parcel source) {
			return new PriceReview(source);
		}

		@Override
		public PriceReview[] newArray(int size) {
			return new PriceReview[size];
		}
	};
	
	@Override
	public String toString() {
		return "PriceReview [baseRoomPrice=" + baseRoomPrice + ", serviceTax="
				+ serviceTax + ", totalRoomPrice=" + totalRoomPrice + "]";
	}


}
