/*
 * Cancellation request payload that shares the `"trainMainDetailMO"` and `"trainPaxMO"` keys with
 * `TrainCancellationRequestMO` but binds them to different types. Fields without an annotation are
 * matched by their own names.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainCancellationReqstMO implements Serializable {
    public String source;

    @SerializedName("trainMainDetailMO")
    public TrainCancelTicketMainVO trainCancelTicketMainVO;
    @SerializedName("trainPaxMO")
    public List<TrainCancelTicketPaxInfo> trainCancelTicketPaxInfoList;

    public String destination;


    /**
     * A primitive double, so a missing `"refundAmount"` reads as 0.0 and looks the same as a real
     * zero refund.
     */
    public double refundAmount;


    public String refundMode;
    public String customerCareNumber;


}
