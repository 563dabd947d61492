/*
 * Maps each sort option to the field-name string it sorts on, and finds the option that matches
 * such a string.
 */
package com.zalritro.flights.domains;

public enum FlightSortType {
	SPECIAL_PRICE("SpecialFarePerAdult"),
    DEPARTURE_TIME("DepartureDateTime"),
    ARRIVAL_TIME("ArrivalDateTime"),
	DURATION("Duration"),
	PRICE("PerAdultFare"),
	INTERNATIONAL_PRICE("TotalFare"),
	STOPS("Stops"),
    RETURN_DEPARTURE_TIME("ReturnDepartureDateTime"),
    RETURN_ARRIVAL_TIME("ReturnArrivalDateTime");
	
	private String value = null;
	
	private FlightSortType(String val) {
		value = val;
	}
	/**
	 * Returns the flight Sort Type for the string passed, or null if none matches.
	 */
	public static FlightSortType getEnum(String val) {
		// Compares case-sensitively against each constant's string: "Duration" gives DURATION,
		// while "duration" or null gives null.
		FlightSortType[] flightSortTypes = FlightSortType.values();
		for(FlightSortType flightSortType: flightSortTypes){
			if(flightSortType.value.equals(val)) {
				return flightSortType;
			}
		}
		return null;
	}
	
	public String getflightSortValue() {
		return value;
	}
}
