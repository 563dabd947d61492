package com.zalritro.mini.mybookings.model.tdr;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

/**
 * Response container class for trainFileTDR. It contains request details and response status.
 *
 */
public class TrainFileTDRResponseContainer extends ResponseContainer {

    public ResponseStatus responseStatus;
    /**
     * This container is not Serializable, unlike the check-TDR response container.
     */
    public TrainFileTDRRequestDetailsMO trainFileTDRRequestDetailsMO;

}
