package com.zalritro.flights.models;

/**
 * A traveller's frequent-flyer membership (airline and number); the review save sends it empty when the
 * traveller gave none.
 */
public class FrequentFlyer {
    private String airlineCode = "";
    private String number = "";
}
