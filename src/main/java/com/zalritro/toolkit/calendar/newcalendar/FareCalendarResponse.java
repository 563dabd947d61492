package com.zalritro.toolkit.calendar.newcalendar;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The fare calendar of a route: for the onward ("depart") and the return ("return") leg, the fares of
 * each day keyed by month ("MMyy") and then by day ("dd"). Either map is null when the answer lacks it.
 */
public class FareCalendarResponse {

    @SerializedName("depart")
    HashMap<String, HashMap<String, FareDate>> departFares;
    @SerializedName("return")
    HashMap<String, HashMap<String, FareDate>> returnFares;

    public HashMap<String, HashMap<String, FareDate>> getDepartFares() {
        return departFares;
    }

    public void setDepartFares(HashMap<String, HashMap<String, FareDate>> departFares) {
        this.departFares = departFares;
    }

    public HashMap<String, HashMap<String, FareDate>> getReturnFares() {
        return returnFares;
    }

    public void setReturnFares(HashMap<String, HashMap<String, FareDate>> returnFares) {
        this.returnFares = returnFares;
    }
}
