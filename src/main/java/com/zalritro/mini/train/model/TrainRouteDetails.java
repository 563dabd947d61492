/*
 * Holds a train's route as parsed from a JSON response: number, name, end stations, one string per
 * weekday for whether it runs, and the ordered station list. Extending ResponseContainer lets the
 * shared networking layer return it, and Serializable lets it travel in an Intent or Bundle.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;
import java.util.List;

public class TrainRouteDetails extends ResponseContainer implements Serializable {
    public String trainNumber;
    public String trainName;
    public String stationFrom;
    public String stationTo;
    /**
     * Each weekday flag stays a raw string; nothing here turns it into a boolean.
     */
    public String trainRunsOnMon;
    public String trainRunsOnTue;
    public String trainRunsOnWed;
    public String trainRunsOnThu;
    public String trainRunsOnFri;
    public String trainRunsOnSat;
    public String trainRunsOnSun;

    /**
     * The JSON key is stationList, while the other fields rely on Gson's default of matching the
     * field name.
     */
    @SerializedName("stationList")
    public List<StationData> stationDataList;

    @Override
    public String toString() {
        return "TrainRouteDetails{" +
                "trainNumber='" + trainNumber + '\'' +
                ", trainName='" + trainName + '\'' +
                ", stationFrom='" + stationFrom + '\'' +
                ", stationTo='" + stationTo + '\'' +
                ", trainRunsOnMon=" + trainRunsOnMon +
                ", trainRunsOnTue=" + trainRunsOnTue +
                ", trainRunsOnWed=" + trainRunsOnWed +
                ", trainRunsOnThu=" + trainRunsOnThu +
                ", trainRunsOnFri=" + trainRunsOnFri +
                ", trainRunsOnSat=" + trainRunsOnSat +
                ", trainRunsOnSun=" + trainRunsOnSun +
                ", stationDataList=" + stationDataList +
                '}';
    }
}
