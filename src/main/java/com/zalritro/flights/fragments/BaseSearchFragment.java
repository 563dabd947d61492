package com.zalritro.flights.fragments;

import androidx.fragment.app.Fragment;

import java.util.Date;

/**
 * Base of the flight search form: the dates and traveller counts of the search being built, and the
 * route as picked (shared by every form, hence static: origin code, country and city; destination
 * code, country and city) with the id of the view last clicked (origin, destination or a date).
 */
public abstract class BaseSearchFragment extends Fragment {

    /** Origin airport code. */
    public static String searchFrom;
    /** Origin country code. */
    public static String searchTo;
    /** Destination airport code. */
    public static String searchDepartDate;
    /** Destination country code. */
    public static String searchReturnDate;
    /** Origin city. */
    public static String cabinClass;
    /** Destination city. */
    public static String travellerSummary;
    /** Id of the view last clicked on the form: which location or date the next pick is for. */
    public static int clickedViewId;

    public Date departureDate;
    public Date returnDate;
    public int adults;
    public int children;
    public int infants;

    /**
     * Clears the route and the last clicked view, so no earlier search carries over.
     */
    protected void resetBookingFields() {
        clickedViewId = 0;
        searchFrom = "";
        searchTo = "";
        searchDepartDate = "";
        searchReturnDate = "";
        cabinClass = "";
        travellerSummary = "";
    }
}
