package com.zalritro.login.domains;

import java.util.List;

/**
 * The "response" of the trending-hotels call (topRatedHotels): data.hotels[], each hotel with
 * vendorName, id, rates[].pricing.perNight, images[] and address, as the home screen shows them.
 */
public class TrendingHotelResponse {

    private HotelsData data;

    public HotelsData getData() {
        return data;
    }

    public static class HotelsData {

        private List<Hotel> hotels;

        public List<Hotel> getHotels() {
            return hotels;
        }
    }
}
