/*
 * Holds two lists, international holidays and domestic holidays, plus a lastMinuteDeals string,
 * all mapped by Gson from the annotated keys. Gson reads the element type of each list from the
 * field's generic declaration.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidaysBookingEngineResponse {

    @SerializedName("intHolidays")
    private List<InternationalHolidays> intHolidays;
    @SerializedName("domHolidays")
    private List<DomesticHolidays> domHolidays;
    /**
     * Kept as a plain string. Nothing here parses it.
     */
    @SerializedName("lastMinuteDeals")
    private String lastMinuteDeals;

    public List<InternationalHolidays> getIntHolidays() {
        return intHolidays;
    }

    public void setIntHolidays(List<InternationalHolidays> intHolidays) {
        this.intHolidays = intHolidays;
    }

    public List<DomesticHolidays> getDomHolidays() {
        return domHolidays;
    }

    public void setDomHolidays(List<DomesticHolidays> domHolidays) {
        this.domHolidays = domHolidays;
    }

    public String getLastMinuteDeals() {
        return lastMinuteDeals;
    }

    public void setLastMinuteDeals(String lastMinuteDeals) {
        this.lastMinuteDeals = lastMinuteDeals;
    }
}
