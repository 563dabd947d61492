/*
 * Gson-mapped response holding two lists, one under "intHolidays" and one under "domHolidays",
 * plus a "lastMinuteDeals" string. Each field has a plain getter and setter and stays null when
 * its key is missing.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidaysBookingEngineResponse {
    @SerializedName("intHolidays")
    private List<InternationalHolidays> intHolidays;

    /**
     * Kept as a single string; this class does not parse its contents.
     */
    @SerializedName("lastMinuteDeals")
    private String lastMinuteDeals;

    @SerializedName("domHolidays")
    private List<DomesticHolidays> domHolidays;

    public List<DomesticHolidays> getDomHolidays() {
        return domHolidays;
    }

    public List<InternationalHolidays> getIntHolidays() {
        return intHolidays;
    }

    public String getLastMinuteDeals() {
        return lastMinuteDeals;
    }

    public void setDomHolidays(List<DomesticHolidays> domHolidays) {
        this.domHolidays = domHolidays;
    }

    public void setIntHolidays(List<InternationalHolidays> intHolidays) {
        this.intHolidays = intHolidays;
    }

    public void setLastMinuteDeals(String lastMinuteDeals) {
        this.lastMinuteDeals = lastMinuteDeals;
    }
}
