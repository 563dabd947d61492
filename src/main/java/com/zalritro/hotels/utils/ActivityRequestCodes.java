/*
 * Five named request kinds; each constant has a distinct ordinal.
 */
package com.zalritro.hotels.utils;

public enum ActivityRequestCodes {

	GET_LOCATION_REQUEST,
	GET_DATE_REQUEST,
	SEARCH_HOTELS_REQUEST,
	PAYMENT_REQUEST,
	SHORTLIST_REQUEST

}
