/*
 * Extends ResponseContainer with a heading string, a list of headline strings and a list of
 * HolidayList entries, each a header with its own strings. Gson fills all three fields from the
 * annotated keys.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.util.List;

public class HolidayListResponseContainer extends ResponseContainer {
    /**
     * The JSON key has "holidays" with an s, while the field uses "holiday". The annotation
     * decides which key is read.
     */
    @SerializedName("holidaysHeadLines")
    private List<String> holidayHeadLines;

    @SerializedName("heading")
    private String heading;

    /**
     * The JSON key "holidayList" fills a field named holidaySlots.
     */
    @SerializedName("holidayList")
    private List<HolidayList> holidaySlots;

    public List<String> getHolidayHeadLines() {
        return holidayHeadLines;
    }

    public void setHolidayHeadLines(List<String> holidayHeadLines) {
        this.holidayHeadLines = holidayHeadLines;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public List<HolidayList> getHolidaySlots() {
        return holidaySlots;
    }

    public void setHolidaySlots(List<HolidayList> holidaySlots) {
        this.holidaySlots = holidaySlots;
    }
}
