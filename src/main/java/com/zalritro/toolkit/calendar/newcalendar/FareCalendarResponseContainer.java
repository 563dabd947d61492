package com.zalritro.toolkit.calendar.newcalendar;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The server's answer to a fare calendar request: the fare calendar under "response".
 */
public class FareCalendarResponseContainer extends ResponseContainer {

    @SerializedName("response")
    FareCalendarResponse fareCalendarResponse;

    public FareCalendarResponse getFareCalendarResponse() {
        return fareCalendarResponse;
    }

    public void setFareCalendarResponse(FareCalendarResponse fareCalendarResponse) {
        this.fareCalendarResponse = fareCalendarResponse;
    }
}
