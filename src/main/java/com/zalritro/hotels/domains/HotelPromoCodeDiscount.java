/*
 * Holds a promo code's discount result, which Gson fills from the JSON keys discount, messages and
 * promoCode, and exposes through getters only, with no setters.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelPromoCodeDiscount{

	@SerializedName("discount")
	private int discount;

	@SerializedName("messages")
	private List<String> messages;

	@SerializedName("promoCode")
	private String promoCode;

	public int getDiscount(){
		return discount;
	}

	public List<String> getMessages(){
		return messages;
	}

	public String getPromoCode(){
		return promoCode;
	}
}
