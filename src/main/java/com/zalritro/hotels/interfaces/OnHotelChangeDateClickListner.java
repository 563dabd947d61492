/*
 * Single no-argument callback that signals a hotel date change request and passes no data.
 */
package com.zalritro.hotels.interfaces;

public interface OnHotelChangeDateClickListner {
    public void onHotelDateChangeFromSRP();
}
