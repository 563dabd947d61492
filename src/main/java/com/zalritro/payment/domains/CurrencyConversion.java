/*
 * Describes one currency entry: code, name, rate and unicode come from JSON as strings under the
 * same keys, and rate is never parsed here. convertedAmount is a float with no @SerializedName, so
 * Gson matches it by its field name; it can also be set through setConvertedAmount.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CurrencyConversion{

   @SerializedName("code")
   private String code;
   @SerializedName("name")
   private String name;
   @SerializedName("rate")
   private String rate;
   @SerializedName("unicode")
   private String  unicode;

   private float  convertedAmount;

	public String getCode() {
		return code;
	}

	public float getConvertedAmount() {
		return convertedAmount;
	}

	public String getName() {
		return name;
	}

	public String getRate() {
		return rate;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setCode(String value) {
		code = value;
	}

	public void setConvertedAmount(float value) {
		convertedAmount = value;
	}

	public void setName(String value) {
		name = value;
	}

	public void setRate(String value) {
		rate = value;
	}

	public void setUnicode(String value) {
		unicode = value;
	}
}
