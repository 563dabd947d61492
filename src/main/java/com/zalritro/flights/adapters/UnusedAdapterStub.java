/*
 * Declares an empty final class with no members of its own.
 */
package com.zalritro.flights.adapters;

public final class UnusedAdapterStub {
}
