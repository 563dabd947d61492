/*
 * Booking data for filing a TDR, read by Gson from JSON. Short wire keys are renamed to prefixed
 * fields. Journey data is nested as a `TrainJourneyDetailsMO` object and passengers as a list.
 * `toString` prints the booking fields and delegates to the nested objects' own `toString` for the
 * rest.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainFileTDRDetailsMO implements Serializable {
    @SerializedName("bookingRefNo")
    public String trainFileTdrDetailMoBookingRefNo;
    @SerializedName("trainName")
    public String trainFileTdrDetailMoTrainName;
    @SerializedName("trainNumber")
    public String trainFileTdrDetailMoTrainNo;
    @SerializedName("pnr")
    public String trainFileTdrDetailMoPnr;
    @SerializedName("yatraRefNo")
    public String  trainFileTdrDetailMoYatraRefNo;
    @SerializedName("tripType")
    public String  trainFileTdrDetailMoTripType;
    /**
     * Null when the JSON has no `"trainJourneyDetailsMO"` object, so code reading journey fields
     * through it must check first.
     */
    @SerializedName("trainJourneyDetailsMO")
    public TrainJourneyDetailsMO trainJourneyDetailsMO;
    @SerializedName("passengerDetails")
    public List<TrainBookingPassengerDetails> trainBookingPassengerDetails;

    @Override
    public String toString() {
        // The journey and passenger parts expand through their own `toString`, so one call can
        // print the whole nested tree.
        return "TrainFileTDRDetailsMO{" +
                "trainFileTdrDetailMoBookingRefNo='" + trainFileTdrDetailMoBookingRefNo + '\'' +
                ", trainFileTdrDetailMoTrainName='" + trainFileTdrDetailMoTrainName + '\'' +
                ", trainFileTdrDetailMoTrainNo='" + trainFileTdrDetailMoTrainNo + '\'' +
                ", trainFileTdrDetailMoPnr='" + trainFileTdrDetailMoPnr + '\'' +
                ", trainFileTdrDetailMoYatraRefNo='" + trainFileTdrDetailMoYatraRefNo + '\'' +
                ", trainFileTdrDetailMoTripType='" + trainFileTdrDetailMoTripType + '\'' +
                ", trainJourneyDetailsMO=" + trainJourneyDetailsMO +
                ", trainBookingPassengerDetails=" + trainBookingPassengerDetails +
                '}';
    }
}
