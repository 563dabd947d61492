package com.zalritro.mini.mybookings.model.tdr;

import java.io.Serializable;

/**
 * Response class for TrainTDR. This class contains YatraRefNo, PNRNo, TrainNo, TripType, PassengerDetails etc.
 *
 */
public class TrainFileTDRDetailsMO implements Serializable {

    public String yatraRefNo;
    public String bookingRefNo;
    public String pnr;
    public String trainName;
    public String trainNumber;
    public String tripType;
    /**
     * The elements and journey details must remain Serializable for this class to serialize.
     */
    public PassengerDetails[] passengerDetails;
    public TrainJourneyDetailsMO trainJourneyDetailsMO;
}
