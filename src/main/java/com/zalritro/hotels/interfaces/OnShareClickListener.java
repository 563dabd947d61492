/*
 * Callback that receives the hotel result data for which sharing was requested.
 */
package com.zalritro.hotels.interfaces;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;

public interface OnShareClickListener {
    public void onShareClick(HotelSearchResultsData hotelDetail);
}
