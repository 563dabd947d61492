package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one train suggestion, holding a train name and number.
 */
public class TrainAutosuggestion {
    @SerializedName("trainName")
    public String trainName;

    @SerializedName("trainNo")
    public String trainNo;
}
