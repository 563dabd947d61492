/*
 * Describes one station on a train's route as nine strings, including times, distance and counts;
 * toString quotes each value.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class StationData implements Serializable{

    /**
     * Every value is a String, even distance, dayCount and stnSerialNumber, so numeric comparison
     * or sorting needs explicit parsing first.
     */
    public String stationCode, stationName, arrivalTime, departureTime,
            routeNumber, haltTime, distance, dayCount, stnSerialNumber;

    @Override
    public String toString() {
        return "StationData{" +
               "stationCode='" + stationCode + '\'' +
               ", stationName='" + stationName + '\'' +
               ", arrivalTime='" + arrivalTime + '\'' +
               ", departureTime='" + departureTime + '\'' +
               ", routeNumber='" + routeNumber + '\'' +
               ", haltTime='" + haltTime + '\'' +
               ", distance='" + distance + '\'' +
               ", dayCount='" + dayCount + '\'' +
               ", stnSerialNumber='" + stnSerialNumber + '\'' +
               '}';
    }
}
