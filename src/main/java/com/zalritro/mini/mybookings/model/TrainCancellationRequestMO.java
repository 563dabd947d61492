/*
 * Cancellation request data parsed by Gson, with the same wire keys as `TrainCancellationReqstMO`
 * but typed as `TrainMainDetailMO` and a list of `TrainPaxMO`. `toString` joins all six fields,
 * quoting strings and printing the numeric refund and nested objects bare.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainCancellationRequestMO implements Serializable {
    @SerializedName("customerCareNumber")
    public String trainCanReqMoCCNo;
    /**
     * Primitive double: an absent key yields 0.0, never null.
     */
    @SerializedName("refundAmount")
    public double trainCanReqRefundAmnt;
    @SerializedName("source")
    public String trainCanReqSrc;
    @SerializedName("destination")
    public String trainCanReqDest;
    @SerializedName("trainMainDetailMO")
    public TrainMainDetailMO trainMainDetailMO;
    /**
     * Stays null when `"trainPaxMO"` is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("trainPaxMO")
    public List<TrainPaxMO> trainPaxMO;

    @Override
    public String toString() {
        // The refund amount prints without quotes, for example `trainCanReqRefundAmnt=250.0`,
        // while every string field is quoted.
        return "TrainCancellationRequestMO{" +
                "trainCanReqMoCCNo='" + trainCanReqMoCCNo + '\'' +
                ", trainCanReqRefundAmnt=" + trainCanReqRefundAmnt +
                ", trainCanReqSrc='" + trainCanReqSrc + '\'' +
                ", trainCanReqDest='" + trainCanReqDest + '\'' +
                ", trainMainDetailMO=" + trainMainDetailMO +
                ", trainPaxMO=" + trainPaxMO +
                '}';
    }
}
