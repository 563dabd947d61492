package com.zalritro.mini.mybookings.model.tdr;

import java.io.Serializable;

/**
 * Container class to hold train journey details. This contains journeyOrigin, originCode, journeyDestination,
 * destinationCode, travellingClass, journeyTime, distance, boardingPoint, reservationUpto,
 * trainNumber, trainName, departureDate, arrivalDate, quota, trainStopsCount.
 *
 */
public class TrainJourneyDetailsMO implements Serializable {

    public String originCode;
    public String journeyOrigin;
    public String destinationCode;
    public String journeyDestination;
    public String travellingClass;
    /**
     * Journey time, distance, dates and stop count are all kept as raw strings. Callers must parse
     * them before doing arithmetic or comparisons.
     */
    public String journeyTime;
    public String distance;
    public String boardingPoint;
    public String reservationUpto;
    public String trainNumber;
    public String trainName;
    public String departureDate;
    public String arrivalDate;
    public String quota;
    public String trainStopsCount;
}
