/*
 * Cancellation response container that pairs the cancellation payload with the shared
 * ResponseStatus. Neither field is annotated, so the JSON keys must match the field names.
 */
package com.zalritro.mini.mybookings.model;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class CancelBase extends ResponseContainer implements Serializable{
    public CancelResponse cancelResponse;
    public ResponseStatus responseStatus;

    @Override
    public String toString() {
        return "CancelBase{" +
                "cancelResponse=" + cancelResponse +
                ", responseStatus=" + responseStatus +
                '}';
    }
}
