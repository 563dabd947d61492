/*
 * Wraps the dropping point list found under the JSON key "dp". The list starts empty instead of
 * null.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DroppingPoints {

    @SerializedName("dp")
    public List<BusDroppingPointModel> busDroppingPoints;

    public DroppingPoints() {
        busDroppingPoints = new ArrayList<>();
    }
}
