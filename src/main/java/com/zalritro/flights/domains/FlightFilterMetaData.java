/*
 * Groups flight filters read from JSON by kind: range, time-range, boolean, multi-select, tabbed
 * boolean wrappers and one stops filter, each under its own key. Gson fills the lists. A key
 * absent from the JSON leaves its list null, so callers must check for null before iterating.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class FlightFilterMetaData {

    @SerializedName("rangeFilters")
    private List <RangeFilter> rangeFilterList;

    @SerializedName("timeRangeFilters")
    private List <TimeRangeFilter> timeRangeFilterList;

    @SerializedName("booleanFilters")
    private List <BooleanFilter> booleanFilterList;

    @SerializedName("multiSelectFilters")
    private List <MultiSelectFilter> multiselectFilterList;

    @SerializedName("booleanTabFilterWrapper")
    private List <BooleanTabFilterWrapper> booleanTabFilterWrapperList;

    /**
     * Uses the value form of SerializedName; with no alternates it behaves the same as the plain
     * form used on the other fields.
     */
    @SerializedName(value="stopsFilters")
    private FlightStopsFilter flightStopsFilter;

    public List <RangeFilter> getRangeFilterList() {
        return rangeFilterList;
    }

    public void setRangeFilterList(List <RangeFilter> rangeFilterList) {
        this.rangeFilterList = rangeFilterList;
    }

    public List <TimeRangeFilter> getTimeRangeFilterList() {
        return timeRangeFilterList;
    }

    public void setTimeRangeFilterList(List <TimeRangeFilter> timeRangeFilterList) {
        this.timeRangeFilterList = timeRangeFilterList;
    }

    public List <BooleanFilter> getBooleanFilterList() {
        return booleanFilterList;
    }

    public void setBooleanFilterList(List <BooleanFilter> booleanFilterList) {
        this.booleanFilterList = booleanFilterList;
    }

    public List <MultiSelectFilter> getMultiselectFilterList() {
        return multiselectFilterList;
    }

    public void setMultiselectFilterList(List <MultiSelectFilter> multiselectFilterList) {
        this.multiselectFilterList = multiselectFilterList;
    }

    public List <BooleanTabFilterWrapper> getBooleanTabFilterWrapperList() {
        return booleanTabFilterWrapperList;
    }

    public void setBooleanTabFilterWrapperList(List <BooleanTabFilterWrapper> booleanTabFilterWrapperList) {
        this.booleanTabFilterWrapperList = booleanTabFilterWrapperList;
    }

    public FlightStopsFilter getFlightStopsFilter() {
        return flightStopsFilter;
    }

    public void setFlightStopsFilter(FlightStopsFilter flightStopsFilter) {
        this.flightStopsFilter = flightStopsFilter;
    }

    /**
     * Builds a new map on each call that maps two filter names to replacement names. fareType
     * becomes FareType, while isMealAvailable keeps its name. Any other name has no entry, so get
     * returns null for it. Callers may change the returned map without affecting later calls.
     */
    public static HashMap <String, String> getFilterNameDBMap()
    {
        HashMap <String, String> map = new HashMap <String, String>();
        map.put("fareType", "FareType");
        map.put("isMealAvailable", "isMealAvailable");
        return map;
    }



    /**
     * Relies on each filter class's own toString for the list contents; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "FlightFilterMetaData{" +
                "rangeFilterList=" + rangeFilterList +
                ", timeRangeFilterList=" + timeRangeFilterList +
                ", booleanFilterList=" + booleanFilterList +
                ", multiselectFilterList=" + multiselectFilterList +
                ", booleanTabFilterWrapperList=" + booleanTabFilterWrapperList +
                ", flightStopsFilter=" + flightStopsFilter +
                '}';
    }
}
