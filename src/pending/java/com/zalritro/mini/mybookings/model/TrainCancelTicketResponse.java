/*
 * Response container for a train cancellation request, with its request payload and status block.
 */
package com.zalritro.mini.mybookings.model;

import com.zalritro.networking.domains.ResponseContainer;

public class TrainCancelTicketResponse extends ResponseContainer {

    public TrainCancellationReqstMO trainCancellationRequestMO;

    public MyBookingResponseStatus responseStatus;
}
