/*
 * Callback that reports a chosen hotel by its id and display name strings.
 */
package com.zalritro.hotels.interfaces;

public interface OnHotelSelectedListener {
    public void onHotelSelected(String hotelId, String hotelName);
}
