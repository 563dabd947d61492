/*
 * Wraps a FlightStatsResponse under the "response" key, alongside the fields ResponseContainer
 * supplies, for Gson to fill from a status reply.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FlightStatsResponseContainer extends ResponseContainer {

        @SerializedName("response")
        FlightStatsResponse flightStatsResponse;

        @Override
        public String toString() {
                final StringBuffer sb = new StringBuffer("FlightStatsResponseContainer{");
                // Only the nested response is printed; the inherited fields are left out of this
                // text.
                sb.append("flightStatsResponse=").append(flightStatsResponse);
                sb.append('}');
                return sb.toString();
        }

        public FlightStatsResponse getFlightStatsResponse() {
                return flightStatsResponse;
        }

        public void setFlightStatsResponse(FlightStatsResponse flightStatsResponse) {
                this.flightStatsResponse = flightStatsResponse;
        }
}
