/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.zalritro.hotels.adapters;

public final class EmptyHotelAdapterThree {
}
