/*
 * Response envelope for the cancellation request, holding the status under `"responseStatus"` and
 * a `TrainCancellationRequestMO` payload. `toString` shows only the two fields declared here.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainCancellationRequestMOContainer extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;
    /**
     * Stays null when the key is absent, for example in a response that carries only a status.
     */
    @SerializedName("trainCancellationRequestMO")
    public TrainCancellationRequestMO trainCancellationRequestMO;

    @Override
    public String toString() {
        return "TrainCancellationRequestMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainCancellationRequestMO=" + trainCancellationRequestMO +
                '}';
    }
}
