/*
 * Callback that receives a chosen place as its id, coordinates and address.
 */
package com.zalritro.cars.interfaces;

public interface OnPlaceSelectedListener {
    void onPlaceSelected(String placeId, double lat, double lng, String address);
}
