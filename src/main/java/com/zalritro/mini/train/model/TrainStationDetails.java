/*
 * Gson fills this container from the station-suggestion answer. The JSON "response" array becomes
 * a list of Station objects, and each Station exposes its code, name, location and group code
 * through getters only, with no setters or logic.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

/** The train station suggestions for what the user typed (getstations): the stations under "response". */
public class TrainStationDetails extends ResponseContainer {

    /**
     * Gson leaves this field null when the answer has no "response" key, so getStations can return
     * null as well as an empty list.
     */
    @SerializedName("response")
    private List<Station> stations;

    public List<Station> getStations() {
        return stations;
    }

    /** One suggested station. */
    public static class Station {

        @SerializedName("stationCode")
        private String stationCode;
        @SerializedName("stationName")
        private String stationName;
        @SerializedName("locationName")
        private String locationName;
        @SerializedName("groupCode")
        private String groupCode;

        public String getStationCode() {
            return stationCode;
        }

        public String getStationName() {
            return stationName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getGroupCode() {
            return groupCode;
        }
    }
}
