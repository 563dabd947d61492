/*
 * Groups a journey's origin, destination, leaving and reaching times and dates, and total duration
 * as text, all set at once by the constructor.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class SourceToDestinationDTO implements Serializable {

    public String fromLocation;

    public String destination;

    public String leavingTime;

    public String reachingTime;

    public String leavingDate;

    public String reachingDate;

    public String totalDuration;

    /**
     * Arguments are stored as given, with no parsing or checks; all are Strings, so swapping two
     * of them still compiles but mixes up the fields.
     */
    public SourceToDestinationDTO(String fromLocation, String destination, String leavingTime, String reachingTime, String leavingDate, String reachingDate, String totalDuration) {
        this.fromLocation = fromLocation;
        this.destination = destination;
        this.leavingTime = leavingTime;
        this.reachingTime = reachingTime;
        this.leavingDate = leavingDate;
        this.reachingDate = reachingDate;
        this.totalDuration = totalDuration;
    }
}
