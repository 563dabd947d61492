/*
 * Abstract base for a filter: the five protected fields hold the position, data type, name, field
 * name and label, which Gson fills from the matching JSON keys, and plain accessors read and
 * change them. A subclass must supply resetFilter and isFilterApplied, and may replace
 * buildFilterView, which here yields no view.
 */
package com.zalritro.toolkit.domains;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.interfaces.FilterViewCallbackListener;

public abstract class Filter {

    @SerializedName("filterPosition")
    protected int filterPosition;

    @SerializedName("filterDataType")
    protected String filterDataType;

    @SerializedName("filterName")
    protected String filterName;

    @SerializedName("filterFieldName")
    protected String filterFieldName;

    @SerializedName("filterLabel")
    protected String filterLabel;

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public String getFilterDataType() {
        return filterDataType;
    }

    public void setFilterDataType(String filterDataType) {
        this.filterDataType = filterDataType;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * This accessor pair is named getFieldName and setFieldName, but it reads and writes
     * filterFieldName, the value serialized under the filterFieldName key.
     */
    public String getFieldName() {
        return filterFieldName;
    }

    public void setFieldName(String fieldName) {
        this.filterFieldName = fieldName;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    /**
     * Returns null, so a caller that adds the result to a layout has nothing to show unless the
     * concrete class overrides this. The inflater, listener and context are not used here.
     */
    public View buildFilterView(LayoutInflater layoutInflater, final FilterViewCallbackListener callbackListener, Context activityContext) {
        return null;
    }

    @Override
    public String toString() {
        return "Filter [filterName=" + filterName + ", filterLabel=" + filterLabel + ", filterFieldName="
                + filterFieldName + ", filterDataType=" + filterDataType + ", filterPosition=" + filterPosition + "]";
    }

    public abstract void resetFilter(); //This method should reset filters to default end values

    public abstract boolean isFilterApplied();

}
