/*
 * Codes that tag outgoing network calls, each carrying an int and a string value.
 * getRandomRequestCodes picks one of the first seventeen constants at random while skipping an
 * exclusion list.
 */
package com.zalritro.networking.utils;

import java.util.List;
import java.util.Random;

public enum RequestCodes {

	REQUEST_CODE_ONE(1,""),
	REQUEST_CODE_TWO(2,""),
	REQUEST_CODE_THREE(3,""),
	REQUEST_CODE_FOUR(4,""),
	REQUEST_CODE_FIVE(5,""),
	REQUEST_CODE_SIX(6,""),
	REQUEST_CODE_SEVEN(7,""),
	REQUEST_CODE_EIGHT(8,""),
	REQUEST_CODES_NINE(9,""),
	REQUEST_CODES_TEN(10,""),
	REQUEST_CODES_ELEVEN(11,""),
	REQUEST_CODES_TWELVE(12,""),
	REQUEST_CODES_THIRTEEN(13,""),
	REQUEST_CODES_FOURTEEN(14,""),
	REQUEST_CODES_FIFTEEN(15,""),
	REQUEST_CODES_SIXTEEN(16,""),
	REQUEST_CODES_SEVENTEEN(17,""),
	REQUEST_CODE_BASE_ONE(-18,""),
	REQUEST_CODE_CANCEL(-19,""),
	REQUEST_CODE_FORTY(40,""),
	REQUEST_CODE_TIMEOUT(41,""),
	REQUEST_CODE_GET_OFFERS(50,""),
	FETCH_FARE_CALENDAR_REQUEST_CODE(53,""),
	REQUEST_GET_ECASH(51,""),
	REQUEST_CARD_TYPE_CODE(52,""),
	REQUEST_APPLY_PROMO_CODE(-20,""),
	REQUEST_BOOKING(-21,""),
	REQUEST_PAYMENT(-22,""),
	REQUEST_STORED_CARD(-23,""),
	REQUEST_REDEEM_AUTH(-24,""),
	REQUEST_REVERSE_AUTH(-25,""),
	REQUEST_SAVE_FLIGHT_REVIEW_DETAILS(-10,""),
	REQUEST_SAVE_HOTEL_REVIEW_DETAILS(-11,""),
	REQUEST_GET_PAYMENT_INFO(-12,""),
	REQUEST_VOICE_SEARCH(-13,""),
	REQUEST_CODE_LANDINGPAGE(-27,""),
	REQUEST_CODE_DETAILSPAGE(-28,""),
	REQUEST_CODE_ACTIVITIES_SRP(-29,""),
	REQUEST_CODE_ACTIVITIES_SEEALL(-30,""),
	REQUEST_CODE_ACTIVITIES_PRICE_CALENDAR(-31,""),
	REQUEST_CODE_SEARCH_SUGGESTION(-32,""),
	REQUEST_CODE_TOUR_GRADE(-33,""),
	REQUEST_CODES_CHECK_AVAILABILITY(-34,""),
	REQUEST_CODES_LOCATION_TO_CITY(-35,""),
	REQUEST_INTERNATIONAL_CARD_CODE(-36,"");

	private int intValue;
	private String stringValue;

	RequestCodes(int intValue, String stringValue) {
		this.intValue = intValue;
		this.stringValue = stringValue;
	}

	/**
	 * Enum constants are shared singletons, so this setter changes the value seen by every user of
	 * the constant for the rest of the process.
	 */
	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	/**
	 * Draws an ordinal between those of REQUEST_CODE_ONE and REQUEST_CODES_SEVENTEEN inclusive,
	 * which are 0 and 16, and returns the constant at that ordinal unless the list holds it; a
	 * draw of 2 returns REQUEST_CODE_THREE. When the drawn constant is excluded, REQUEST_CODE_FIVE
	 * is returned instead. The list must be non-null because contains is called on it.
	 */
	public static RequestCodes getRandomRequestCodes(List<RequestCodes> notrequired) {
		int from = REQUEST_CODE_ONE.ordinal();
		int to = REQUEST_CODES_SEVENTEEN.ordinal();
		int randomnum =  new Random().nextInt((to - from) + 1) + from;
		for (RequestCodes requestCode : values()) {
			if (!notrequired.contains(requestCode)) {
				if (randomnum == requestCode.ordinal()) {
					 return requestCode;
				 }
			 }
		}
		return REQUEST_CODE_FIVE;

	}

}
