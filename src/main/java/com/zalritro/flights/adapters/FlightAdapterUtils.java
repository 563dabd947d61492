/*
 * Declares an empty final class that has no members at all.
 */
package com.zalritro.flights.adapters;

public final class FlightAdapterUtils {
}
