/*
 * Gson target for the suggestion reply: a top-level "response" object holding two
 * SearchSuggestionItem lists. The list under "suggestion1" is read as destinations and the one
 * under "suggestion2" as activities.
 */
package com.zalritro.activities.SSP;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;

/**
 * Container for search suggestion activity search response.
 */
public class SearchSuggestionResponseContainer extends ResponseContainer {

    public class Response implements Responsible {

        /**
         * Gson leaves a list null when its key is absent, so callers should expect null as well as
         * empty.
         */
        @SerializedName("suggestion1")
        ArrayList<SearchSuggestionItem> destinations;

        @SerializedName("suggestion2")
        ArrayList<SearchSuggestionItem> activities;

        public ArrayList<SearchSuggestionItem> getActivities() {
            return activities;
        }

        public ArrayList<SearchSuggestionItem> getDestinations() {
            return destinations;
        }

        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        public void setActivities(ArrayList<SearchSuggestionItem> activities) {
            this.activities = activities;
        }

        public void setDestinations(ArrayList<SearchSuggestionItem> destinations) {
            this.destinations = destinations;
        }

        @Override
        public void setRequestCode(RequestCodes requestType) {

        }
    }

    /**
     * The whole reply sits under this key; without it getResponse returns null.
     */
    @SerializedName("response")
    private Response response;

    public SearchSuggestionResponseContainer.Response getResponse() {
        return response;
    }

    public void setResponse(SearchSuggestionResponseContainer.Response response) {
        this.response = response;
    }
}
