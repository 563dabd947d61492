/*
 * Gson-mapped group of holiday strings under one slot header; both fields stay null when their
 * keys are missing from the JSON.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayList {

    @SerializedName("slotHeader")
    private String slotHeader;
    @SerializedName("slotHolidays")
    private List<String> slotHolidays;

    public String getSlotHeader() {
        return slotHeader;
    }

    public List<String> getSlotHolidays() {
        return slotHolidays;
    }

    public void setSlotHeader(String slotHeader) {
        this.slotHeader = slotHeader;
    }

    public void setSlotHolidays(List<String> slotHolidays) {
        this.slotHolidays = slotHolidays;
    }


}
