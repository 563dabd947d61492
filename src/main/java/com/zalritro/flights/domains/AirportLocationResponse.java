/*
 * Response holder for a list of airport locations. The list starts empty rather than null, and
 * request codes are neither stored nor returned.
 */
package com.zalritro.flights.domains;

import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class AirportLocationResponse.
 */
public class AirportLocationResponse implements Responsible {

    /**
     * Starts as an empty ArrayList. getAirportLocations hands back this same list, so callers that
     * change it change the response.
     */
    List<AirportLocation> airportLocationList = new ArrayList<AirportLocation>();

    int code;

    /**
     * Gets the airport locations.
     *
     * @return the airport locations
     */
    public List<AirportLocation> getAirportLocations() {
        return airportLocationList;
    }

    /**
     * Always returns null, because setRequestCode discards its argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        // do nothing
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        // do nothing
    }
}
