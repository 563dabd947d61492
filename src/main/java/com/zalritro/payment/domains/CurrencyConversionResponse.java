/*
 * Holds a list of currencies for conversion, the default currency code and a status, read from
 * JSON with the list under the key "currencies", and passed between components as a Parcelable.
 * writeToParcel writes status, defaultCurrency and the list in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrencyConversionResponse implements Parcelable{
	@SerializedName("status")
	private String status;
	@SerializedName("defaultCurrency")
	private String defaultCurrency;
	@SerializedName("currencies")
	private List<CurrencyConversion> currencyConversionList;

	/**
	 * This is the only constructor; the list starts empty so readList can fill it, using the
	 * CurrencyConversion class loader to rebuild each element.
	 */
	protected CurrencyConversionResponse(Parcel in) {
		status = in.readString();
		defaultCurrency = in.readString();
		currencyConversionList = new ArrayList<CurrencyConversion>();
		in.readList(currencyConversionList, CurrencyConversion.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(status);
		dest.writeString(defaultCurrency);
		// writeList writes each CurrencyConversion element, so the element type decides how it
		// goes into the Parcel.
		dest.writeList(currencyConversionList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CurrencyConversionResponse> CREATOR = new Creator<CurrencyConversionResponse>() {
		@Override
		public CurrencyConversionResponse createFromParcel(Parcel in) {
			return new CurrencyConversionResponse(in);
		}

		@Override
		public CurrencyConversionResponse[] newArray(int size) {
			return new CurrencyConversionResponse[size];
		}
	};

	public List<CurrencyConversion> getCurrencyConversionList() {
		return currencyConversionList;
	}

	public String getDefaultCurrency() {
		return defaultCurrency;
	}

	public String getStatus() {
		return status;
	}

	public void setCurrencyConversionList(final List<CurrencyConversion> currencyConversionList) {
		this.currencyConversionList = currencyConversionList;
	}

	public void setDefaultCurrency(final String defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public void setStatus(final String status) {
		this.status = status;
	}
}
