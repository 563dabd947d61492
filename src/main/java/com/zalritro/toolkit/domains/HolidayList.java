/*
 * Maps the JSON keys slotHeader and slotHolidays onto a header string and a list of strings. With
 * no initializers, either field stays null when its key is absent.
 */
package com.zalritro.toolkit.domains;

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

    public void setSlotHeader(String slotHeader) {
        this.slotHeader = slotHeader;
    }

    public List<String> getSlotHolidays() {
        return slotHolidays;
    }

    public void setSlotHolidays(List<String> slotHolidays) {
        this.slotHolidays = slotHolidays;
    }
}
