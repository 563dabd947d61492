/*
 * Final class with no members, so it holds no behaviour.
 */
package com.zalritro.flights.adapters;

public final class FlightAdapterStub {
}
