/*
 * Eleven constants naming request kinds, from location and date picking through booking
 * cancellations to speech-to-text.
 */
package com.zalritro.flights.utils;

public enum ActivityRequestCodes {
	
	GET_LOCATION_REQUEST,
	GET_DATE_REQUEST,
	SEARCH_FLIGHTS_REQUEST,
	PAYMENT_REQUEST,
	BUS_SEARCH_REQUEST,
	REGISTER_REQUEST,
	MYBOOKING_FLIGHT_CANCEL,
	MYBOOKING_HOTEL_CANCEL,
	MYBOOKING_CAR_CANCEL,
	MYBOOKING_BUS_CANCEL,
	SPEECH_TO_TEXT

}
