/*
 * Abstract base for list filters whose metadata comes from JSON. It holds the name, key, label,
 * target field name, data type and position that Gson fills. Each subclass decides through
 * isFilterApplied whether it currently narrows results, and clears its state in resetFilter.
 * buildFilterView returns null in this base class; a subclass that needs a view overrides it and
 * receives a LayoutInflater, a FilterViewCallbackListener and a Context.
 */
package com.zalritro.appcommons.domains;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;

public abstract class Filter {

    @SerializedName("filterName")
    protected String filterName;//API key name of the filter

    @SerializedName("filterKey")
    protected String filterKey;//API key of the filter

    @SerializedName("filterLabel")
    protected String filterLabel;//display label of the filter

    @SerializedName("filterFieldName")
    protected String filterFieldName;//field name the filter applies to

    @SerializedName("filterDataType")
    protected String filterDataType;//data type of the filtered field

    @SerializedName("filterPosition")
    protected int filterPosition;//position of a filter in list of filters

    /**
     * The accessors for filterFieldName are named getFieldName and setFieldName, without the
     * "Filter" prefix the other accessors use.
     */
    public String getFieldName() {
        return filterFieldName;
    }

    public String getFilterDataType() {
        return filterDataType;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Each subclass defines what "applied" means for its own state.
     */
    public abstract boolean isFilterApplied();

    /**
     * Each subclass defines how its state is cleared.
     */
    public abstract void resetFilter();

    public void setFieldName(String filterFieldName) {
        this.filterFieldName = filterFieldName;
    }

    public void setFilterDataType(String filterDataType) {
        this.filterDataType = filterDataType;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    /**
     * The base class builds no view and returns null, so a caller must handle null for any
     * subclass that does not override this method.
     */
    public View buildFilterView(LayoutInflater inflater, FilterViewCallbackListener filterCallbackListener, Context context) {
        return null;
    }
    /**
     * Includes name, label, field name, data type and position, but not filterKey.
     */
    @Override
    public String toString() {
        return "Filter [filterName=" + filterName + ", filterLabel=" + filterLabel + ", filterFieldName="
                + filterFieldName + ", filterDataType=" + filterDataType + ", filterPosition=" + filterPosition + "]";
    }

}
