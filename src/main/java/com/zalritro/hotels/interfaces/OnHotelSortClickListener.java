/*
 * Callback that reports a sort choice, identified only by a type string.
 */
package com.zalritro.hotels.interfaces;

public interface OnHotelSortClickListener {
    public void onHotelSortClick(String type);
}
