/*
 * Gson target that pairs a header string ("slotHeader") with a list of strings ("slotHolidays").
 * The setters allow the same object to be filled by hand instead of by parsing.
 */
package com.zalritro.toolkit.calendar.newcalendar.holidays;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayList {


    public String getSlotHeader() {
        return slotHeader;
    }

    public List<String> getSlotHolidays() {
        return slotHolidays;
    }

    @SerializedName("slotHeader")
    private String slotHeader;

    @SerializedName("slotHolidays")
    private List<String> slotHolidays;

    public void setSlotHeader(String slotHeader) {
        this.slotHeader = slotHeader;
    }

    public void setSlotHolidays(List<String> slotHolidays) {
        this.slotHolidays = slotHolidays;
    }
}
