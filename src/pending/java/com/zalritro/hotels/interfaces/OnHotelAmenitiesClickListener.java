/*
 * Callback that receives the hotel search result whose amenities were clicked.
 */
package com.zalritro.hotels.interfaces;

import com.zalritro.toolkit.domains.database.HotelSearchResultsData;

public interface OnHotelAmenitiesClickListener {
	void onHotelAmenitiesClick(HotelSearchResultsData searchResultData);
}
