package com.zalritro.login.domains;

/**
 * The "response" of the trending-hotels call. The home screen reads trending hotels from the raw
 * JSON (HomeFragment builds Hotel objects itself), so no field of this payload is read.
 */
public class TrendingHotelResponse {
}
