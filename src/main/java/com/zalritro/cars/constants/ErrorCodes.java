/*
 * Holds an error code string as a non-final static field.
 */
package com.zalritro.cars.constants;

public class ErrorCodes {
	
	public static String VENDOR_FARE_NOT_AVAILABLE = "vendor_fare_not_found";
	
}
