/*
 * Cancellation review data keyed the same way as `TrainCancellationDetailsMO`, but with plain
 * field names that match the JSON keys directly. Only the fare info is renamed, and with no
 * `toString` override it prints as Object's default.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainCancellationReviewMO implements Serializable {
   public String bookingRefNo;
   public String trainName;
   public String trainNumber;
   public String pnr;
   public String yatraRefNo;
   public String tripType;
    public String source;
    public  String destination;
    public List<TrainBookingPassengerDetails> passengerDetails;
    /**
     * The key is `"trainFareInfoMO"`, so a field named `trainFareInfoMO` would be needed to drop
     * this annotation.
     */
    @SerializedName("trainFareInfoMO")
    public TrainBookingFareInfo trainBookingFareInfo;
}
