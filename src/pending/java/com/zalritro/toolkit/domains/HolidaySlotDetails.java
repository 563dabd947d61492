/*
 * Extends ResponseContainer with a single list of strings read from the JSON key holidaySlotList.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.util.ArrayList;

public class HolidaySlotDetails extends ResponseContainer{
    /**
     * The field has no access modifier, so any class in this package can read or replace it
     * without using the getter.
     */
    @SerializedName("holidaySlotList")
    ArrayList<String> holidaySlotList;

    public ArrayList<String> getHolidaySlotList() {
        return holidaySlotList;
    }

    public void setHolidaySlotList(ArrayList<String> holidaySlotList) {
        this.holidaySlotList = holidaySlotList;
    }
}
