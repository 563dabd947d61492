/*
 * Response of the bus booking detail request: status, the itinerary under "FnItineraryBusResult",
 * an error flag held as a string, and the stored data under "BusInfoFromDB".
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class BookingDetailResponse extends ResponseContainer implements Serializable {


    public ResponseStatus responseStatus;

    @SerializedName("FnItineraryBusResult")
    public BookingItineraryResult bookingItineraryResult;
    public String isError;

    @SerializedName("BusInfoFromDB")
    public BusInfoFromDB busInfoFromDB;
}
