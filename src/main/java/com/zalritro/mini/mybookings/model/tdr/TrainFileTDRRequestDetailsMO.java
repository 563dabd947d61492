package com.zalritro.mini.mybookings.model.tdr;

/**
 * Request details for filing a train TDR. It contains source, destination and message.
 *
 */
public class TrainFileTDRRequestDetailsMO {
    /**
     * This class does not implement Serializable, unlike the check-TDR model classes.
     */
    public String source;
    public String destination;
    public String message;
}
