/*
 * Holds three fragment tag strings for the passenger screens, each readable as a constant or
 * through a static getter returning the same value.
 */
package com.zalritro.flights.utils;

public class ConstantFragment {

	public static final String FRAGMENT_PASSENGER = "addPassengerFragment";
	public static final String FRAGMENT_ADD_ALREADY_EXISTS_PASSENGER = "addAlreadyExistsPassengerFragment";
	public static final String FRAGMENT_ADD_PASSENGER_DETAILS = "addPassengerDetailsFragment";
	
	public static String getFragmentPassenger() {
		return FRAGMENT_PASSENGER;
	}
	
	public static String getFragmentAddAlreadyExistsPassenger() {
		return FRAGMENT_ADD_ALREADY_EXISTS_PASSENGER;
	}
	
	public static String getFragmentAddPassengerDetails() {
		return FRAGMENT_ADD_PASSENGER_DETAILS;
	}

}
