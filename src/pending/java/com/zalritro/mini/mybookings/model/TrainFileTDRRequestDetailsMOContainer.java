/*
 * Response envelope for a filed TDR request that pairs the shared `"responseStatus"` object with a
 * `TrainFileTDRRequestDetailsMO` payload. `toString` prints just these two declared fields, never
 * any inherited ones.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainFileTDRRequestDetailsMOContainer extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;
    /**
     * Null when the response omits `"trainFileTDRRequestDetailsMO"`, so its message cannot be read
     * without a null check.
     */
    @SerializedName("trainFileTDRRequestDetailsMO")
    public TrainFileTDRRequestDetailsMO trainFileTDRRequestDetailsMO;

    @Override
    public String toString() {
        return "TrainFileTDRRequestDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainFileTDRRequestDetailsMO=" + trainFileTDRRequestDetailsMO +
                '}';
    }
}
