package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A dropping point of a bus as the seat map lists it (like BusPoint for boarding points). */
public class BusDroppingPointModel implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("lm")
    public String landMark;
    @SerializedName("dt")
    public String time;
}
