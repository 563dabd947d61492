/*
 * Callbacks the airfare calendar uses to request fare ranges, toggle the bottom bar and start
 * searches, with separate methods for round trips.
 */
package com.zalritro.flights.interfaces;

public interface OnAirfareCalendarLoadListener {
    void fetchAirfareValues(int start, int end, boolean loadPrevious);

    void toggleBottomBarDetails(boolean visibility);

    void searchForDate(String date);

    void fetchRoundTripAirfareValues(int previousStartIndex,int previousEndIndex,boolean loadPrevious);

    void searchForRoundTripDate(String departureDate, String returnDate);
}
