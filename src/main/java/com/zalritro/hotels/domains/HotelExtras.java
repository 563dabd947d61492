package com.zalritro.hotels.domains;

/**
 * The "hotelExtras" section of a hotel search answer. The app reads nothing of it yet, so it is
 * parsed as an empty object.
 */
public class HotelExtras {
}
