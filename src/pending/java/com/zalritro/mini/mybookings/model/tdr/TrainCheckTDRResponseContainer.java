package com.zalritro.mini.mybookings.model.tdr;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

/**
 * Response container class for checking train TDR. It contains TDR details, cancellation id and response status.
 *
 */
public class TrainCheckTDRResponseContainer extends ResponseContainer implements Serializable {

    public ResponseStatus responseStatus;
    /**
     * This field is not transient and the class is Serializable, so its type must stay
     * serializable.
     */
    public TrainFileTDRDetailsMO trainFileTDRDetailsMO;
    public String cancellationId;
}
