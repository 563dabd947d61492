package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.util.List;

/**
 * Gson response model for a train's running status. It holds identity fields, a position string,
 * an int total, an optional error and an ordered list of Station entries. It extends
 * ResponseContainer, whose members are not defined here.
 */
public class LiveTrainRunningStatus extends ResponseContainer {
    @SerializedName("position")
    public String position;
    /**
     * As an int, a missing key leaves 0, and a non-numeric JSON value makes Gson fail to parse the
     * whole response.
     */
    @SerializedName("total")
    public int total;

    @SerializedName("error")
    public ErrorResponse error;

    @SerializedName("stations")
    public List<Station> stations;

    @SerializedName("trainNo")
    public String trainNo;

    @SerializedName("trainName")
    public String trainName;

    /**
     * This is a String here, while TrainAutosuggestionResponse declares isResult as a boolean.
     */
    @SerializedName("isResult")
    public String isResult;

    @Override
    public String toString() {
        return "LiveTrainRunningStatus{" +
                "position='" + position + '\'' +
                ", total='" + total + '\'' +
                ", error=" + error +
                ", stations=" + stations +
                ", trainNo='" + trainNo + '\'' +
                ", trainName='" + trainName + '\'' +
                ", isResult='" + isResult + '\'' +
                '}';
    }
}
