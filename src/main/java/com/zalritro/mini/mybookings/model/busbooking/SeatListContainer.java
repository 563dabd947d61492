/*
 * Seat list nested under "myArrayList", each entry a SeatInfo; not Serializable.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatListContainer {


    @SerializedName("myArrayList")
    public List<SeatInfo> seatInoList;
}
