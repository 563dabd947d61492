/*
 * Adds the stations as one unparsed string on top of the common fields of ResponseContainer.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class StationResult extends ResponseContainer implements Serializable {
    public String stations;

    public String getStations () {
        return stations;
    }

    public void setStations (String stations) {
        this.stations = stations;
    }
}
