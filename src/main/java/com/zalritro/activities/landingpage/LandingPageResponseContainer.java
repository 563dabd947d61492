package com.zalritro.activities.landingpage;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.landingpage.slider.SlidingViewItem;
import com.zalritro.activities.services.ResponseStatus;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.List;

/**
 * The activities landing page of one city (home.htm): the activity count of each category (codes
 * 1..10, which index the screen's icon tables), the featured activities of the slider and the
 * nearby destinations with their own counts. A city without activities comes without category
 * counts and with the reason in responseStatus. The search results reuse Destination for the
 * destinations a search string was recognised as.
 */
public class LandingPageResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public static class Response implements Responsible, Serializable {

        @SerializedName("categoryWiseActivitiesCount")
        private List<CategoryWiseActivitiesCount> categoryWiseActivitiesCount;

        @SerializedName("activities")
        private List<SlidingViewItem> activities;

        @SerializedName("destinationWiseActivitiesCount")
        private List<DestinationWiseActivitiesCount> destinationWiseActivitiesCount;

        @SerializedName("responseStatus")
        private ResponseStatus responseStatus;

        public List<CategoryWiseActivitiesCount> getCategoryWiseActivitiesCount() {
            return categoryWiseActivitiesCount;
        }

        public List<SlidingViewItem> getActivities() {
            return activities;
        }

        public List<DestinationWiseActivitiesCount> getDestinationWiseActivitiesCount() {
            return destinationWiseActivitiesCount;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        /**
         * The payload keeps no request code; the container carries it.
         */
        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        @Override
        public void setRequestCode(RequestCodes requestCode) {
        }

        /** A category (code and name) with the number of the city's activities in it. */
        public static class CategoryWiseActivitiesCount implements Serializable {
            @SerializedName("category")
            public Category category;

            @SerializedName("activitiesCount")
            public int activitiesCount;
        }

        public static class Category implements Serializable {
            @SerializedName("code")
            public int code;

            @SerializedName("name")
            public String name;
        }

        /** A nearby destination, its picture and the number of activities there. */
        public static class DestinationWiseActivitiesCount implements Serializable {
            @SerializedName("destination")
            public Destination destination;

            @SerializedName("displayImageURL")
            public String displayImageURL;

            @SerializedName("activitiesCount")
            public int activitiesCount;
        }

        /** A destination: its name and the city id the searches take (magnumCityId). */
        public static class Destination implements Serializable {
            @SerializedName("name")
            public String name;

            @SerializedName("magnumCityId")
            public int magnumCityId;
        }
    }
}
