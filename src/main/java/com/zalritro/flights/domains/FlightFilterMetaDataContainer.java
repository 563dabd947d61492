package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The filter definitions of the results screen, under "filterMetadata".
 */
public class FlightFilterMetaDataContainer {

    @SerializedName("filterMetadata")
    private FlightFilterMetaData flightFilterMetadata;

    public FlightFilterMetaData getFlightFilterMetadata() {
        return flightFilterMetadata;
    }
}
