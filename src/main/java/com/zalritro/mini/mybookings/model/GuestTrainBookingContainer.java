/*
 * Pairs a response status with train booking details under fixed JSON keys. Unlike
 * TrainBookingDetailsMOContainer, it neither extends ResponseContainer nor implements
 * Serializable.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

public class GuestTrainBookingContainer {

    @SerializedName("responseStatus")
    public MyBookingResponseStatus responseStatus;

    @SerializedName("trainBookingDetailsMO")
    public TrainBookingDetailsMO trainBookingDetailsMO;
}
