/*
 * Holds the bus search data: the buses as a list of lists of BusDataObject from key buses, and the
 * filter points from key filter. Both are private and reached through getters and setters.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusDataObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusSearchDataCollection  implements Serializable {
    public BusSearchDataCollection() {
    }

    public List<List<BusDataObject>> getBusDataCollection() {
        return busDataCollection;
    }

    public FilterPointsObject getFilterCodeObject() {
        return filterCodeObject;
    }

    public void setBusDataCollection(List<List<BusDataObject>> busDataCollection) {

        this.busDataCollection = busDataCollection;
    }

    public void setFilterCodeObject(FilterPointsObject filterCodeObject) {

        this.filterCodeObject = filterCodeObject;
    }

    @SerializedName("buses")
    private List<List<BusDataObject>> busDataCollection;

    @SerializedName("filter")
    private FilterPointsObject filterCodeObject;

    {
        // This instance initializer runs on every construction before the constructor body, so
        // both fields start non-null. Gson then overwrites a field only when its key is present.
        busDataCollection = new ArrayList<>();
        filterCodeObject = new FilterPointsObject();
    }
}
