/*
 * Models one multi-select search filter: a name from Filter, a list of items read by Gson, and two
 * sets that track what the user picked. Callers add or remove values and names, and
 * isFilterApplied reports whether any value is picked. Each item's working count is seeded from
 * its server count by copyCounters, or zeroed by copyCountersWithAllZero, and resetFilter restores
 * the counts and clears both sets. Only the name and items survive a parcel; the sets start empty
 * again.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.Filter;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MultiSelectFilter extends Filter implements Responsible, Parcelable {

    public static final String TRIP_ADVISOR_RATING = "trip adviser rating";
    public static final String GOOGLE_RATING = "google rating";
    public static final String STAR_RATING = "star rating";

    @SerializedName("filterValues")
    private List<MultiSelectFilterItem> filterValues;


    /**
     * Transient, so Gson leaves these sets out; they are created in the constructors instead, and
     * Gson uses the no-argument constructor when it builds an instance.
     */
    private transient HashSet<String> activeNames;
    private transient HashSet<String> activeValues;


    public static final String PRICE = "hotel price";
    public static final String LOCATIONS = "location";
    public static final String INCLUSIONS = "hotels with";
    public static final String AMENITIES = "amenities";
    public static final String PAYMENT_MODE = "payment mode";

    public MultiSelectFilter() {
        activeValues = new HashSet<String>();
        activeNames = new HashSet<String>();
    }

    /**
     * For each item, copies its hotelsCount into auxHotelCount, so later changes to the working
     * count leave the server count intact. filterValues must be non-null, or size throws. For
     * example, items with counts 12 and 5 end with aux counts 12 and 5.
     */
    public void copyCounters(){
        int count = filterValues.size();
        for(int i=0; i<count;i++){
            filterValues.get(i).setAuxHotelCount(filterValues.get(i).getHotelsCount());
        }
    }

    /**
     * Sets every item's auxHotelCount to 0 and leaves hotelsCount as it is; the same non-null
     * precondition on filterValues holds.
     */
    public void copyCountersWithAllZero(){
        int count = filterValues.size();
        for(int i=0; i<count;i++){
            filterValues.get(i).setAuxHotelCount(0);
        }
    }

    /**
     * Counters are restored before the sets are cleared, so after this call each aux count equals
     * its server count and isFilterApplied returns false.
     */
    @Override
    public void resetFilter(){
        copyCounters();
        activeValues.clear();
        activeNames.clear();
    }

    /**
     * Only filterName and the items are parcelled. After unparcelling, activeNames and
     * activeValues are empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(super.filterName);
        dest.writeList(this.filterValues);
    }

    /**
     * Builds a new list holding the same item objects, so count changes on an item are seen
     * through both filters, while removals here leave the source list untouched.
     */
    public MultiSelectFilter(MultiSelectFilter filter){
        filterValues = new ArrayList<MultiSelectFilterItem>();
        filterValues.addAll(filter.getFilterValues());
        Iterator<MultiSelectFilterItem> iterator = filterValues.iterator();
        activeValues = new HashSet<String>();
        while(iterator.hasNext()){
            // Drops every item whose label equals WIFI ignoring case; for example, labels Wifi,
            // Pool and WIFI leave only Pool. Each label must be non-null here.
            if(iterator.next().getFilterLabel().equalsIgnoreCase("WIFI")){
                iterator.remove();
            }
        }

    }

    /**
     * Reads the name and then the item list, the order writeToParcel uses; readList needs the item
     * class loader to rebuild each MultiSelectFilterItem.
     */
    private MultiSelectFilter(Parcel in) {
        super.filterName = in.readString();
        this.filterValues = new ArrayList<MultiSelectFilterItem>();
        in.readList(this.filterValues, MultiSelectFilterItem.class.getClassLoader());
        activeValues = new HashSet<String>();
        activeNames = new HashSet<String>();
    }

    /**
     * The set ignores duplicates, so adding the same name twice stores it once.
     */
    public void addActiveName(String name) {
        activeNames.add(name);
    }

    public void addActiveValue(String value) {
        activeValues.add(value);
    }

    /**
     * No request code is kept: this getter returns null and the setter below ignores its argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MultiSelectFilter> CREATOR = new Parcelable.Creator<MultiSelectFilter>() {
        public MultiSelectFilter createFromParcel(Parcel in) {
            return new MultiSelectFilter(in);
        }

        public MultiSelectFilter[] newArray(int size) {
            return new MultiSelectFilter[size];
        }
    };

    public HashSet<String> getActiveNames() {
        return activeNames;
    }

    public HashSet<String> getActiveValues() {
        return activeValues;
    }

    @Override
    public String getFilterName() {
        return super.filterName;
    }

    public List<MultiSelectFilterItem> getFilterValues() {
        return filterValues;
    }

    /**
     * Applied only when at least one active value exists; active names alone do not count. A null
     * set counts as not applied.
     */
    @Override
    public boolean isFilterApplied() {
        if (activeValues == null || activeValues.isEmpty()) {
            return false;
        }
        return true;
    }

    public void removeActiveValue(String value) {
        activeValues.remove(value);
    }

    public void setActiveNames(HashSet<String> activeValues) {
        this.activeNames = activeValues;
    }

    public void setActiveValues(HashSet<String> activeValues) {
        this.activeValues = activeValues;
    }

    @Override
    public void setFilterName(String filterName) {
        super.filterName = filterName;
    }

    public void setFilterValues(List<MultiSelectFilterItem> filterValues) {
        this.filterValues = filterValues;
    }

}
