package com.zalritro.mini.appcommon.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A railway station as the station pickers list it: code, name, the place it serves and the
 * group code of the stations of one city. Two details are the same station when their codes
 * match (ignoring case), so a set of suggestions holds each station once.
 */
public class TrainStationDetail implements Serializable {

    private String stationCode;
    private String stationName;
    private String locationName;
    private String groupCode;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrainStationDetail)) {
            return false;
        }
        String otherCode = ((TrainStationDetail) other).stationCode;
        return stationCode == null ? otherCode == null : stationCode.equalsIgnoreCase(otherCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stationCode == null ? null : stationCode.toUpperCase());
    }
}
