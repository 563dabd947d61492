/*
 * Holds the boarding points read from JSON key bp as BusPoint objects; the list starts empty, so a
 * response without bp still yields a usable empty list.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoardingPoints {

    @SerializedName("bp")
    public List<BusPoint> busBoardingPoints = new ArrayList<>();
}
