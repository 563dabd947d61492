/*
 * Callback for a hotel result click that passes the result data, the clicked view, the list
 * position and a click-status flag.
 */
package com.zalritro.hotels.interfaces;

import android.view.View;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;

public interface OnHotelSelectClickListener {
    public void onHotelSelectClick(HotelSearchResultsData hotelDetail, View view, int position, boolean clickStatus);
}
