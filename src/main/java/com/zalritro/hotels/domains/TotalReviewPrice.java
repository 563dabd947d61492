/*
 * Price summary for a hotel review: currency, tax, cost before and after discount, and an ecash
 * discount. Gson fills it from JSON, and it is passed between Android components as a Parcelable.
 * The Parcel constructor must read values in the order writeToParcel writes them: after-discount
 * cost, before-discount cost, tax, currency, then ecash discount.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TotalReviewPrice implements Parcelable {
	@SerializedName("currency")
	private String currency;
	@SerializedName("tax")
	private float tax;
	@SerializedName("afterDiscountCost")
	private float afterDiscountCost;
	@SerializedName("beforeDiscountCost")
	private float beforeDiscountCost;
	@SerializedName("ecashDiscount")
	private float ecashDiscount;

	/**
	 * Private; callers get instances from Gson, the public no-argument constructor, or CREATOR.
	 */
	private TotalReviewPrice(Parcel in) {
		afterDiscountCost = in.readFloat();
		beforeDiscountCost = in.readFloat();
		tax = in.readFloat();
		currency = in.readString();
		ecashDiscount = in.readFloat();
	}

	/**
	 * Android calls createFromParcel to rebuild one price and newArray when unparcelling arrays of
	 * prices.
	 */
	public static final Creator<TotalReviewPrice> CREATOR = new Creator<TotalReviewPrice>() {
		@Override
		public TotalReviewPrice createFromParcel(Parcel in) {
			return new TotalReviewPrice(in);
		}

		@Override
		public TotalReviewPrice[] newArray(int size) {
			return new TotalReviewPrice[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(afterDiscountCost);
		dest.writeFloat(beforeDiscountCost);
		dest.writeFloat(tax);
		dest.writeString(currency);
		// Written last, so any field added after it must also be read after ecashDiscount in the
		// Parcel constructor.
		dest.writeFloat(ecashDiscount);
	}

	public TotalReviewPrice() {

	}

	public String getCurrency() {
		return currency;
	}

	public float getTax() {
		return tax;
	}

	public float getAfterDiscountCost() {
		return afterDiscountCost;
	}

	public float getBeforeDiscountCost() {
		return beforeDiscountCost;
	}


	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setTax(float tax) {
		this.tax = tax;
	}

	public void setAfterDiscountCost(float afterDiscountCost) {
		this.afterDiscountCost = afterDiscountCost;
	}

	public void setBeforeDiscountCost(float beforeDiscountCost) {
		this.beforeDiscountCost = beforeDiscountCost;
	}

	public float getEcashDiscount() {
		return ecashDiscount;
	}

	public void setEcashDiscount(float ecashDiscount) {
		this.ecashDiscount = ecashDiscount;
	}

	@Override
	public String toString() {
		return "TotalReviewPrice [afterDiscountCost=" + afterDiscountCost
				+ ", beforeDiscountCost=" + beforeDiscountCost + ", currency="
				+ currency + ", tax=" + tax + "]";
	}

}
