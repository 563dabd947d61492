/*
 * Response envelope for TDR filing, holding the shared `"responseStatus"` object and a
 * `TrainFileTDRDetailsMO` payload, both read by Gson. `toString` prints only these two fields.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainFileTDRDetailsMOContainer extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;
    /**
     * Null if the JSON lacks `"trainFileTDRDetailsMO"`, so callers must check before reading the
     * nested details.
     */
    @SerializedName("trainFileTDRDetailsMO")
    public TrainFileTDRDetailsMO trainFileTDRDetailsMO;

    @Override
    public String toString() {
        return "TrainFileTDRDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainFileTDRDetailsMO=" + trainFileTDRDetailsMO +
                '}';
    }
}
