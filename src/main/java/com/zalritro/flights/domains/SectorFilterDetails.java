/*
 * Holds the filter definitions of a sector as five lists, one per filter kind. Gson fills them
 * from the JSON keys named on each field, or callers fill them through the setters. The object is
 * passed between Android components as a Parcelable. writeToParcel and the private constructor
 * must stay in step on the three lists they carry.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * SectorFilterDetails is a POJO whose responsibility is to store list of
 * various filters: range, time range, multi select, boolean and boolean tab
 * filters.
 */
public class SectorFilterDetails implements Responsible, Parcelable {

    /**
     * Rebuilds an instance through the private parcel constructor; Android looks this field up by
     * name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<SectorFilterDetails> CREATOR = new Creator<SectorFilterDetails>() {
        public SectorFilterDetails createFromParcel(Parcel source) {
            return new SectorFilterDetails(source);
        }

        public SectorFilterDetails[] newArray(int size) {
            return new SectorFilterDetails[size];
        }
    };
    /**
     * Gson maps the JSON key in each annotation to the field below; a key missing from the JSON
     * leaves the field as the no-argument constructor set it.
     */
    @SerializedName("rangeFilters")
    List<RangeFilter> rangeFilterList;
    @SerializedName("multiSelectFilters")
    List<MultiSelectFilter> multiSelectFilterList;
    @SerializedName("booleanFilters")
    List<BooleanFilter> booleanFilterList;
    @SerializedName("timeRangeFilters")
    List<TimeRangeFilter> timeRangeFilterList;
    @SerializedName("booleanTabFilters")
    List<BooleanTabFilter> booleanTabFilterList;

    /**
     * Only the multi select and range lists are created here, so the boolean, time range and
     * boolean tab lists stay null until a setter or Gson fills them.
     */
    public SectorFilterDetails() {
    	multiSelectFilterList = new ArrayList<MultiSelectFilter>();
    	rangeFilterList = new ArrayList<RangeFilter>();
    }
    
    @Override
    public String toString() {
        // A null list is appended as the text null, so the output shows which kinds were never
        // set.
        return new StringBuffer("SectorFilterDetails{").append("rangeFilterList=")
                .append(rangeFilterList).append(", multiSelectFilterList=")
                .append(multiSelectFilterList).append(", booleanFilterList=")
                .append(booleanFilterList).append(", timeRangeFilterList=")
                .append(timeRangeFilterList).append(", booleanTabFilterList=")
                .append(booleanTabFilterList).append('}').toString();
    }
    
	@Override
    public int describeContents() {
        return 0;
    }

	// Only the range, multi select and boolean filters are parcelled
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must keep the order in which the private constructor reads them back;
        // changing one side alone would load items into the wrong list.
        dest.writeList(rangeFilterList);
        dest.writeList(multiSelectFilterList);
        dest.writeList(booleanFilterList);
    }

    /**
     * Each list is created empty before readList fills it, and each read passes the element class
     * loader so the parcelled items can be rebuilt. The time range and boolean tab lists are not
     * read, so they remain null in the copy.
     */
    private SectorFilterDetails(Parcel in) {
    	rangeFilterList = new ArrayList<RangeFilter>();
        in.readList(rangeFilterList, RangeFilter.class.getClassLoader());
        multiSelectFilterList = new ArrayList<MultiSelectFilter>();
        in.readList(multiSelectFilterList, MultiSelectFilter.class.getClassLoader());
        booleanFilterList = new ArrayList<BooleanFilter>();
        in.readList(booleanFilterList, BooleanFilter.class.getClassLoader());
    }

    public List<BooleanFilter> getBooleanFilterList() {
        return booleanFilterList;
    }

    public List<BooleanTabFilter> getBooleanTabFilterList() {
        return booleanTabFilterList;
    }

    public List<MultiSelectFilter> getMultiSelectFilterList() {
        return multiSelectFilterList;
    }

    public List<RangeFilter> getRangeFilterList() {
        return rangeFilterList;
    }

    /**
     * No request code is kept: this getter always returns null and setRequestCode discards its
     * argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public List<TimeRangeFilter> getTimeRangeFilterList() {
        return timeRangeFilterList;
    }

    /**
     * The setters store the caller's list itself, so later changes the caller makes to that list
     * show through the getters.
     */
    public void setBooleanFilterList(List<BooleanFilter> booleanFilterList) {
        this.booleanFilterList = booleanFilterList;
    }

    public void setBooleanTabFilterList(List<BooleanTabFilter> booleanTabFilterList) {
        this.booleanTabFilterList = booleanTabFilterList;
    }

    public void setMultiSelectFilterList(List<MultiSelectFilter> multiSelectFilterList) {
        this.multiSelectFilterList = multiSelectFilterList;
    }

    public void setRangeFilterList(List<RangeFilter> rangeFilterList) {
        this.rangeFilterList = rangeFilterList;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {
    }

    public void setTimeRangeFilterList(List<TimeRangeFilter> timeRangeFilterList) {
        this.timeRangeFilterList = timeRangeFilterList;
    }
}
