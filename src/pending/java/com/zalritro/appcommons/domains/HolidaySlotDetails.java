package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

public class HolidaySlotDetails extends ResponseContainer {

    /**
     * Filled from "holidaySlotList". If the key is absent this is null.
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
