/*
 * Callback contract whose single method hands an implementer a list of hotel search result
 * records.
 */
package com.zalritro.hotels.fragments;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;

import java.util.ArrayList;

interface HotelResultsCallback {
    void onResultsReceived(ArrayList<HotelSearchResultsData> hotelSearchResultList);
}
