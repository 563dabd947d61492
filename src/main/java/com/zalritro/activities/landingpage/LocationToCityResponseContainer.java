/*
 * Decodes the city lookup reply with Gson into a container holding a Response, whose destinations
 * list gives each city's numeric id and name. Response and Destination are Serializable, have
 * getters only and format themselves for logs.
 */
package com.zalritro.activities.landingpage;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.List;

/**
 * The cities near a location (getCityId.htm with lat and lon), nearest first; the landing page
 * takes the first one's id and name as the current city.
 */
public class LocationToCityResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Responsible, Serializable {

        /**
         * Null when the reply has no destinations key, so readers of the first entry check for
         * null and empty.
         */
        @SerializedName("destinations")
        private List<Destination> destinations;

        public List<Destination> getDestinations() {
            return destinations;
        }

        /**
         * Returns null because the payload keeps no request code, and setRequestCode below drops
         * its argument.
         */
        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        @Override
        public void setRequestCode(RequestCodes requestCode) {
        }

        @Override
        public String toString() {
            // The list's toString joins each Destination as name (id), e.g. destinations=[Lakeview
            // (12)]; a null list prints destinations=null.
            return "destinations=" + destinations;
        }

        public static class Destination implements Serializable {
            @SerializedName("id")
            private int id;

            @SerializedName("name")
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name + " (" + id + ")";
            }
        }
    }
}
