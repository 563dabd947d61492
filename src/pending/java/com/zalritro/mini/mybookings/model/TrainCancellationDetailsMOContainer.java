/*
 * Response envelope that pairs a `MyBookingResponseStatus` with a `TrainCancellationDetailsMO`
 * payload, both filled by Gson from their annotated keys. `toString` prints only these two
 * declared fields.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainCancellationDetailsMOContainer extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;
    /**
     * Null if the response omits `"trainCancellationDetailsMO"`, so callers should check the
     * status and null before use.
     */
    @SerializedName("trainCancellationDetailsMO")
    public TrainCancellationDetailsMO trainCancellationDetailsMO;

    @Override
    public String toString() {
        return "TrainCancellationDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainCancellationDetailsMO=" + trainCancellationDetailsMO +
                '}';
    }
}
