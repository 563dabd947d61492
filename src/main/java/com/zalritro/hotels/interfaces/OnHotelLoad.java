/*
 * Callback that delivers a loaded hotel search response together with its search id string.
 */
package com.zalritro.hotels.interfaces;

import com.zalritro.hotels.domains.HotelSearchResponseContainer;

public interface OnHotelLoad {
    public void onHotelsLoaded(HotelSearchResponseContainer hotelSearchResults, String searchId);
}
