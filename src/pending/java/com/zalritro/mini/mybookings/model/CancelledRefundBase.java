/*
 * Container for the cancellation amounts of each journey leg, ow and rt, alongside a response
 * status.
 */
package com.zalritro.mini.mybookings.model;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class CancelledRefundBase extends ResponseContainer implements Serializable{
    public ResponseStatus responseStatus;
    public CancelJourneyType ow;
    public CancelJourneyType rt;
}
