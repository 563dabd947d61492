/*
 * Adds a ResponseStatus and the message details, read from the key smsAndEmailDetailsMO, to the
 * fields of ResponseContainer.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class TrainEmailConfirmationResponse extends ResponseContainer {


    public ResponseStatus responseStatus;

    @SerializedName("smsAndEmailDetailsMO")
    public SmsAndEmailDetailMO smsAndEmailDetailMO;
}
