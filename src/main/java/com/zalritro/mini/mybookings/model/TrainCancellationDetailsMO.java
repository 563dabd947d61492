/*
 * Holds the cancellation details of one train booking as Gson reads them from JSON. Each
 * `@SerializedName` maps a short wire key onto a longer field name, so code and JSON use different
 * names for the same value. Passenger rows and fare data sit in their own model types. `toString`
 * prints every field for logging; a null string prints as `'null'` inside quotes, and nested
 * objects use their own `toString`.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainCancellationDetailsMO implements Serializable {
    @SerializedName("bookingRefNo")
    public String trainCancellationBookingRefNo;
    @SerializedName("trainName")
    public String trainCancellationTrainName;
    @SerializedName("trainNumber")
    public String trainCancellationTrainNo;
    @SerializedName("pnr")
    public String trainCancellationPnr;
    @SerializedName("yatraRefNo")
    public String trainCancellationYatraRefNo;
    @SerializedName("tripType")
    public String trainCancellationTripType;
    @SerializedName("source")
    public String trainCancellationSrc;
    @SerializedName("destination")
    public String trainCancellationDest;
    /**
     * If `"passengerDetails"` is missing from the JSON, Gson leaves this list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("passengerDetails")
    public List<TrainBookingPassengerDetails> trainBookingPassengerDetails;
    @SerializedName("trainFareInfoMO")
    public TrainBookingFareInfo trainBookingFareInfo;

    @Override
    public String toString() {
        // Fields print in declaration order; a new field must be added here by hand or it stays
        // out of the output.
        return "TrainCancellationDetailsMO{" +
                "trainCancellationBookingRefNo='" + trainCancellationBookingRefNo + '\'' +
                ", trainCancellationTrainName='" + trainCancellationTrainName + '\'' +
                ", trainCancellationTrainNo='" + trainCancellationTrainNo + '\'' +
                ", trainCancellationPnr='" + trainCancellationPnr + '\'' +
                ", trainCancellationYatraRefNo='" + trainCancellationYatraRefNo + '\'' +
                ", trainCancellationTripType='" + trainCancellationTripType + '\'' +
                ", trainCancellationSrc='" + trainCancellationSrc + '\'' +
                ", trainCancellationDest='" + trainCancellationDest + '\'' +
                ", trainBookingPassengerDetails=" + trainBookingPassengerDetails +
                ", trainBookingFareInfo=" + trainBookingFareInfo +
                '}';
    }
}
