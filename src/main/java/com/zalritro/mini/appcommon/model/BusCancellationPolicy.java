package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

/**
 * The cancellation rules of a bus: part of the seat map and the answer of
 * getCancellationPolicy.htm. {@code pc} tells whether some seats of a booking may be cancelled
 * (partial cancellation).
 */
public class BusCancellationPolicy extends ResponseContainer {

    @SerializedName("cp")
    public List<CancellationPolicy> cancellationPolicyList;

    public boolean pc;

    @SerializedName("error")
    public BusErrorResponse errorResponse;

    public List<CancellationPolicy> getCancellationPolicyList() {
        return cancellationPolicyList;
    }
}
