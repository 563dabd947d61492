/*
 * Wraps the approver-bookings payload, which Gson reads from the JSON key response, on top of the
 * fields inherited from ResponseContainer. The payload is a FetchApproverBookingsResponse holding
 * pagination and the bookings list.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FetchApproverBookingsResponseContainer extends ResponseContainer {

    /**
     * Only the key response fills this field. If that key is absent, the getter returns null.
     */
    @SerializedName("response")
    private FetchApproverBookingsResponse fetchApproverBookingsResponse;

    public FetchApproverBookingsResponse getFetchApproverBookingsResponse() {
        return fetchApproverBookingsResponse;
    }

    public void setFetchApproverBookingsResponse(FetchApproverBookingsResponse fetchApproverBookingsResponse) {
        this.fetchApproverBookingsResponse = fetchApproverBookingsResponse;
    }

}
