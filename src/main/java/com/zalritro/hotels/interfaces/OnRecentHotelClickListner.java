/*
 * Callback that receives the HotelRecentSearch entry that was clicked.
 */
package com.zalritro.hotels.interfaces;

import com.zalritro.appcommons.domains.database.HotelRecentSearch;

public interface OnRecentHotelClickListner {
    public void onRecentHotelClick(HotelRecentSearch hotelSearchInputVO);
}
