/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalritro.hotels.adapters;

public final class HotelAdapterStub {
}
