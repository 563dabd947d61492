/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalritro.flights.adapters;

public final class EmptyStubFive {
}
