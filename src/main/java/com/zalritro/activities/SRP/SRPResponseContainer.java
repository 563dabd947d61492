/*
 * Gson deserializes a search response into this envelope: the JSON "response" object becomes the
 * inner Response, which holds the destinations identified from the search, the activity details
 * and the filter values, each under its own serialized name. Response implements Responsible but
 * keeps no request code.
 */
package com.zalritro.activities.SRP;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.SRP.filter.FilterResponse;
import com.zalritro.activities.landingpage.LandingPageResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.List;

public class SRPResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public class Response implements Responsible {
        /**
         * Reuses the landing page's Destination type, so both responses share one shape for
         * destinations.
         */
        @SerializedName("destinationIdentifiedFromSearch")
        private List<LandingPageResponseContainer.Response.Destination> IdentifiedDestinationsList;

        /**
         * Holds the activities for the results list; CustomFilter's database queries return this
         * same ActivityItem type.
         */
        @SerializedName("activityDetailsSearchWSOs")
        private List<ActivityItem> activitiesList;

        @SerializedName("filterValues")
        private FilterResponse filterResponse;

        public List<ActivityItem> getActivitiesList() {
            return activitiesList;
        }

        public FilterResponse getFilterResponse() {
            return filterResponse;
        }

        public List<LandingPageResponseContainer.Response.Destination> getIdentifiedDestinationsList() {
            return IdentifiedDestinationsList;
        }

        /**
         * The request code isn't stored: this always returns null, whatever setRequestCode was
         * given.
         */
        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        /**
         * Ignores its argument, so the request code stays unset.
         */
        @Override
        public void setRequestCode(RequestCodes requestCode) {

        }

        public void setActivitiesList(List<ActivityItem> activitiesList) {
            this.activitiesList = activitiesList;
        }

        public void setFilterResponse(FilterResponse filterResponse) {
            this.filterResponse = filterResponse;
        }

        public void setIdentifiedDestinationsList(List<LandingPageResponseContainer.Response.Destination> identifiedDestinationsList) {
            IdentifiedDestinationsList = identifiedDestinationsList;
        }
    }

}
