/*
 * Response container for a train cancellation review: a status block, the review details under the
 * key "trainCancellationDetailsMO", and a cancellation id.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainCancelTicketReviewResponse extends ResponseContainer implements Serializable {

    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;

    @SerializedName("trainCancellationDetailsMO")
    public TrainCancellationReviewMO trainCancellationReviewMO;



    /**
     * Not annotated, so it maps from the key "cancellationId". toString leaves it out.
     */
    public String cancellationId;

    @Override
    public String toString() {
        return "TrainBookingDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainBookingDetailsMO=" + trainCancellationReviewMO +
                '}';
    }

}
